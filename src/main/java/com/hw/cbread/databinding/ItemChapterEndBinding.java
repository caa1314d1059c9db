/*
 * Shows one book's name in a chapter-end list item, taken from a CommonBookInfo, and exposes the
 * cover and month-sign image views for other code to fill. setBookInfo stores the object, raises
 * its dirty bit and requests a rebind. executeBindings later reads the flags, pulls the book name
 * and writes it into tvBookName. The constructor and invalidateAll take the same path with the
 * full-rebind bit, so the name is written on the first pass even before any book is set.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class ItemChapterEndBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Read only in executeBindings, so a new value reaches the views on the next rebind, not at
     * once.
     */
    private CommonBookInfo bookInfo;
    public final ImageView ivBookCover;
    public final ImageView ivMonthSign;
    private long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView tvBookName;

    static {
        viewIdMap.put(R.id.iv_book_cover, 2);
        // Slot 1 has no id entry. mapBindings finds tvBookName through its binding tag, and the
        // constructor clears that tag afterwards.
        viewIdMap.put(R.id.iv_monthsign, 3);
    }

    public ItemChapterEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.ivBookCover = (ImageView) bindings[2];
        this.ivMonthSign = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBookName = (TextView) bindings[1];
        this.tvBookName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit. It falls inside executeBindings' mask of 3, so every
            // bound view is written again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The cast is unchecked, so any other type passed under id 8 throws
            // ClassCastException.
            case 8:
                setBookInfo((CommonBookInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBookInfo(CommonBookInfo bookInfo) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // object.
        this.bookInfo = bookInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes here, so observers of that id hear of the
        // change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommonBookInfo bookInfo = this.bookInfo;
        String bookNameBookInfo = null;
        // bit 1: book info changed, bit 2: full rebind
        if (!((dirtyFlags & 3) == 0 || bookInfo == null)) {
            bookNameBookInfo = bookInfo.getBook_name();
        }
        // When neither bit is set, the text view is left untouched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvBookName, bookNameBookInfo);
        }
    }

    public static ItemChapterEndBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for item_chapterend; any other tag throws.
        if ("layout/item_chapterend_0".equals(view.getTag())) {
            return new ItemChapterEndBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
