/*
 * A hand-written data binding for one recommended-book grid cell. It maps the cell's views into
 * typed fields and binds only the book name from its WholeBookInfo variable. Dirty bits track
 * pending work: 0x1 is set by setBook and 0x2 by invalidateAll. executeBindings takes and clears
 * them under the lock, then writes the name. The cover and prices are set directly by
 * WholeBookAdapter.
 */
package com.hw.cbread.customdialog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.customdialog.data.WholeBookInfo;

/**
 * 推荐全本满减item CustomViewBinding
 */

public class ItemRecommendWholeBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    public final ImageView coverImage;
    public final TextView bookName;
    public final ImageView monthSignIcon;
    public final LinearLayout itemLayout;
    public final TextView priceText;
    public final TextView originalPriceText;
    private WholeBookInfo book;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array from mapBindings; slots 0 and 1 are missing because
        // they hold the root and the name view, whose tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_book_cover, 2);
        sViewsWithIds.put(com.hw.cbread.customdialog.R.id.iv_monthsign, 3);
        sViewsWithIds.put(R.id.tv_original_money, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
    }

    public ItemRecommendWholeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the name view and the four ids above.
        Object bindings[] = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[2];

        this.monthSignIcon = (ImageView) bindings[3];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.bookName = (TextView) bindings[1];
        this.bookName.setTag(null);
        this.priceText = (TextView) bindings[5];
        this.originalPriceText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll(); // runs the lazy invalidations.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces a full rebind; executeBindings tests mask 0x3, so either this bit or the
            // book bit refreshes the name.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setBook(WholeBookInfo Book) {
        // Only the flag update is synchronized; the field write happens before the lock is taken.
        book = Book;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 8 is the same value as DialogConstants.BOOK_VARIABLE_ID.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setBook during this pass sets a fresh
            // bit and schedules another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        String bookName = null;
        WholeBookInfo book = this.book;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null book the name stays null and is still passed to setText.
            if (book != null) {
                // read book.book_name
                bookName = book.getBook_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bookName, bookName);
        }
    }

    public static ItemRecommendWholeBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        if (!"layout/item_recommend_whole_0".equals(view.getTag())) {
            // The message includes the actual tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendWholeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A value that is not a WholeBookInfo fails the cast here; any other id returns false.
            case 8: {
                setBook((WholeBookInfo) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }
}
