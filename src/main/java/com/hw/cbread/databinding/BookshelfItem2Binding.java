/*
 * Binds one bookshelf row to a BookData: its selection state drives a CheckBox, and its book name,
 * author name and finish flag fill three TextViews. The cover, sign, progress, delete and panel
 * views are only exposed as public fields. setBookData stores the object, sets bit 1 of the
 * pending mask and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the mask under the object lock, then rewrites all four bound views when either bit is
 * set. bind builds an instance only for a root tagged with this layout's name.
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

public class BookshelfItem2Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots: 5 to 15 are found by id, while 0 to 4 are the bound root, name,
     * author, finish flag and checkbox.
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
    public final TextView authorName;
    public final TextView bookName;
    public final TextView finishFlag;
    public final TextView cartoonSign;
    public final TextView readProgress;
    public final TextView talkSign;
    public final View topLine;
    private BookData bookData;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_topline, 5);
        sViewsWithIds.put(R.id.ry_bookcover, 6);
        sViewsWithIds.put(R.id.iv_bookcover, 7);
        sViewsWithIds.put(R.id.tv_talkbook, 8);
        sViewsWithIds.put(R.id.tv_cartoon, 9);
        sViewsWithIds.put(R.id.iv_bookmonthsign, 10);
        sViewsWithIds.put(R.id.iv_bookrecommendsign, 11);
        sViewsWithIds.put(R.id.iv_voicebooksign, 12);
        sViewsWithIds.put(R.id.tv_readprogress, 13);
        sViewsWithIds.put(R.id.ry_delete, 14);
        sViewsWithIds.put(R.id.fy_panel, 15);
    }
    
    public BookshelfItem2Binding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots in all, one for each index used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, BookshelfItem2Binding.sIncludes, BookshelfItem2Binding.sViewsWithIds);
        this.selectCheckBox = (CheckBox)bindings[4];
        this.selectCheckBox.setTag(null);
        this.panel = (FrameLayout)bindings[15];
        this.bookCover = (ImageView)bindings[7];
        this.monthSign = (ImageView)bindings[10];
        this.recommendSign = (ImageView)bindings[11];
        this.voiceSign = (ImageView)bindings[12];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.bookCoverLayout = (RelativeLayout)bindings[6];
        this.deleteLayout = (RelativeLayout)bindings[14];
        this.authorName = (TextView)bindings[2];
        this.authorName.setTag(null);
        this.bookName = (TextView)bindings[1];
        this.bookName.setTag(null);
        this.finishFlag = (TextView)bindings[3];
        this.finishFlag.setTag(null);
        this.cartoonSign = (TextView)bindings[9];
        this.readProgress = (TextView)bindings[13];
        this.talkSign = (TextView)bindings[8];
        this.topLine = (View)bindings[5];
        this.setRootTag(root);
        // Forces the first executeBindings to write all four bound views, even before any BookData
        // is set.
        this.invalidateAll();
    }
    
    public static BookshelfItem2Binding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_bookshelf2_0".equals(view.getTag())) {
            return new BookshelfItem2Binding(bindingComponent, view);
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
            // ORing keeps a pending full-rebind bit, so a data change does not cancel it.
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
        String authorName = null;
        // Mask 3 means the data changed or a full rebind is pending. With a null bookData the
        // defaults false and null are written, which unchecks the box and clears the three texts.
        if ((dirtyFlags & 0x3L) != 0x0L && bookData != null) {
            selected = bookData.isSelected();
            bookName = bookData.getBook_name();
            finishFlag = bookData.getFinishFlag();
            authorName = bookData.getAuthor_name();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // There is no per-field bit, so every setBookData call rewrites all four views, even
            // if only one value differs.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, selected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bookName, bookName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finishFlag, finishFlag);
        }
    }
    
}
