/*
 * Binds one search result row to a CommonBookInfo, filling the name, author and description texts.
 * setBookInfo stores the book, sets a dirty bit and requests a rebind. executeBindings then copies
 * the three strings into their views. The cover, VIP badge, reader count and top line are only
 * exposed for the caller to set.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class SearchBookItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 come from view ids. Slots 1 to 3 are the text views found by tag, with 0 as the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CommonBookInfo bookInfo;
    public final TextView authorText;
    public final ImageView coverImage;
    public final TextView descriptionText;
    /**
     * Bit 1 marks a new bookInfo and bit 2 a full rebind; the constructor's invalidateAll turns
     * the starting -1 into 2.
     */
    private long dirtyFlags = -1;
    public final TextView nameText;
    public final TextView readersText;
    public final RelativeLayout rootLayout;
    public final ImageView vipImage;
    public final View topLine;


    static {
        sViewsWithIds.put(R.id.vw_topline, 4);
        sViewsWithIds.put(R.id.iv_firstbookcover, 5);
        sViewsWithIds.put(R.id.iv_monthvip, 6);
        sViewsWithIds.put(R.id.tv_readers, 7);
    }

    public SearchBookItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coverImage = (ImageView) bindings[5];
        this.vipImage = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root and each bound text view after lookup.
        this.rootLayout.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.readersText = (TextView) bindings[7];
        this.topLine = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since bit 2 already forces every text to be rewritten.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false and stores nothing.
        switch (variableId) {
            case 22:
                setBookInfo((CommonBookInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBookInfo(CommonBookInfo BookInfo) {
        // Stores the book before raising bit 1, so the scheduled pass reads the new object.
        this.bookInfo = BookInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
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
        long dirtyFlags = 0;
        String commonBookAuthorName = null;
        String commonBookName = null;
        String commonBookDescription = null;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommonBookInfo bookInfo = this.bookInfo;
        // Mask 3 covers a new book or a full rebind, so either way all three texts are refreshed.
        // With a null book the strings stay null, which clears the texts rather than keeping the
        // old book's values.
        if ((dirtyFlags & 3) != 0 && bookInfo != null) {
            commonBookAuthorName = bookInfo.getAuthor_name();
            commonBookName = bookInfo.getBook_name();
            commonBookDescription = bookInfo.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.authorText, commonBookAuthorName);
            TextViewBindingAdapter.setText(this.descriptionText, commonBookDescription);
            TextViewBindingAdapter.setText(this.nameText, commonBookName);
        }
    }

    public static SearchBookItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's string; otherwise throws with the actual
        // tag.
        if ("layout/item_searchbook_0".equals(view.getTag())) {
            return new SearchBookItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
