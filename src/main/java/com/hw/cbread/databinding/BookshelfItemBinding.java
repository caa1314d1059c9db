/*
 * Binds a bookshelf row to a BookData, writing its selection state into a CheckBox and its book
 * name and finish flag into two TextViews. The cover, sign, progress, delete and panel views are
 * only exposed as public fields. setBookData and invalidateAll each set one bit in the pending
 * mask and request a rebind. executeBindings reads and clears that mask under the object lock
 * before updating the bound views. bind accepts only a root tagged for this layout.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;

public class BookshelfItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-mapped views take slots 4 to 13; slots 0 to 3 hold the root, book name, finish flag and
     * checkbox.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox selectCheckBox;
    public final FrameLayout panel;
    public final ImageView bookCover;
    public final ImageView monthSign;
    public final ImageView recommendSign;
    public final ImageView voiceSign;
    public final RelativeLayout rootLayout;
    public final RelativeLayout bookCoverLayout;
    public final RelativeLayout deleteLayout;
    public final TextView bookName;
    public final TextView finishFlag;
    public final TextView cartoonSign;
    public final TextView readProgress;
    public final TextView talkSign;
    private BookData bookData;
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ry_bookcover, 4);
        sViewsWithIds.put(R.id.iv_bookcover, 5);
        sViewsWithIds.put(R.id.tv_talkbook, 6);
        sViewsWithIds.put(R.id.tv_cartoon, 7);
        sViewsWithIds.put(R.id.iv_voicebooksign, 8);
        sViewsWithIds.put(R.id.iv_bookmonthsign, 9);
        sViewsWithIds.put(R.id.iv_bookrecommendsign, 10);
        sViewsWithIds.put(R.id.tv_readprogress, 11);
        sViewsWithIds.put(R.id.ry_delete, 12);
        sViewsWithIds.put(R.id.fy_panel, 13);
    }
    
    public BookshelfItemBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots; unlike the two-line row variant, there is no author or top-line view
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, BookshelfItemBinding.sIncludes, BookshelfItemBinding.sViewsWithIds);
        this.selectCheckBox = (CheckBox)bindings[3];
        // Tags on the bound views are cleared after mapping, and setRootTag below attaches this
        // binding to the root.
        this.selectCheckBox.setTag(null);
        this.panel = (FrameLayout)bindings[13];
        this.bookCover = (ImageView)bindings[5];
        this.monthSign = (ImageView)bindings[9];
        this.recommendSign = (ImageView)bindings[10];
        this.voiceSign = (ImageView)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.bookCoverLayout = (RelativeLayout)bindings[4];
        this.deleteLayout = (RelativeLayout)bindings[12];
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.finishFlag = (TextView)bindings[2];
        this.finishFlag.setTag(null);
        this.cartoonSign = (TextView)bindings[7];
        this.readProgress = (TextView)bindings[11];
        this.talkSign = (TextView)bindings[6];
        this.setRootTag(root);
        // Sets bit 2, so the first pass writes the checkbox and both texts even while bookData is
        // null.
        this.invalidateAll();
    }
    
    public static BookshelfItemBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_bookshelf_0".equals(view.getTag())) {
            return new BookshelfItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
                break;
            }
            case 7: {
                this.setBookData((BookData)variable);
                break;
            }
        }
        return handled;
    }
    
    public void setBookData(final BookData bookData) {
        this.bookData = bookData;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind stays pending.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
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
        // 0x1: book data changed, 0x2: full rebind
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = false;
        BookData bookData = this.bookData;
        String finishFlag = null;
        String bookName = null;
        // Either bit triggers the read. A null bookData leaves the defaults, so the box is
        // unchecked and both texts are cleared; for example, after setBookData(null) the mask is
        // 1, and 1 & 3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0x0L && bookData != null) {
            selected = bookData.isSelected();
            bookName = bookData.getBook_name();
            finishFlag = bookData.getFinishFlag();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // All three views are rewritten on every pass, whichever bit caused it.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finishFlag, finishFlag);
        }
    }
}
