/*
 * Binds a reading-record list item to a BookData. The selection check box, book name and finish
 * flag are written from that object, while the cover, sign images, chapter name, delete area and
 * panel are exposed for caller code. setBookData stores the object, raises flag 2 and requests a
 * rebind. executeBindings reads the flags, pulls the three values under mask 6 and pushes them
 * into the views. The constructor's invalidateAll sets flag 4, so the first pass also writes those
 * views, using false and null when no book is set.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;

public class ItemFirstRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Read only inside executeBindings, so the views change on the next rebind after setBookData,
     * not during that call.
     */
    private BookData bookData;
    public final CheckBox cbSelected;
    public final FrameLayout fyPanel;
    public final ImageView ivBookRecommendSign;
    public final ImageView ivFirstRecommendBookCover;
    public final ImageView ivVoiceBookSign;
    private long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final RelativeLayout ryDelete;
    public final TextView tvCartoon;
    public final TextView tvChapterName;
    public final LinearLayout lyFirstRecommendBookAuthor;
    public final TextView tvBookName;
    public final TextView tvFinishFlag;
    public final TextView tvRead;
    public final TextView tvReadBtn;
    public final TextView tvTalkBook;

    static {
        // Slots 1-3 (name, finish flag and check box) have no id entry. mapBindings reaches them
        // through their binding tags, which the constructor clears.
        viewIdMap.put(R.id.iv_firstrecommendbookcover, 4);
        viewIdMap.put(R.id.iv_bookrecommendsign, 5);
        viewIdMap.put(R.id.iv_voicebooksign, 6);
        viewIdMap.put(R.id.tv_talkbook, 7);
        viewIdMap.put(R.id.tv_cartoon, 8);
        viewIdMap.put(R.id.tv_firstrecommendbookauthor, 9);
        viewIdMap.put(R.id.tv_read, 10);
        viewIdMap.put(R.id.tv_chaptername, 11);
        viewIdMap.put(R.id.tv_readbtn, 12);
        viewIdMap.put(R.id.ry_delete, 13);
        viewIdMap.put(R.id.fy_panel, 14);
    }

    public ItemFirstRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: the root at 0, the three tagged views at 1-3, and the eleven ids at 4-14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewIdMap);
        this.cbSelected = (CheckBox) bindings[3];
        this.cbSelected.setTag(null);
        this.fyPanel = (FrameLayout) bindings[14];
        this.ivBookRecommendSign = (ImageView) bindings[5];
        this.ivFirstRecommendBookCover = (ImageView) bindings[4];
        this.ivVoiceBookSign = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ryDelete = (RelativeLayout) bindings[13];
        this.tvCartoon = (TextView) bindings[8];
        this.tvChapterName = (TextView) bindings[11];
        this.lyFirstRecommendBookAuthor = (LinearLayout) bindings[9];
        this.tvBookName = (TextView) bindings[1];
        this.tvBookName.setTag(null);
        this.tvFinishFlag = (TextView) bindings[2];
        this.tvFinishFlag.setTag(null);
        this.tvRead = (TextView) bindings[10];
        this.tvReadBtn = (TextView) bindings[12];
        this.tvTalkBook = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit. It lies within executeBindings' mask of 6, together
            // with the bookData bit 2.
            this.mDirtyFlags = 4;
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
            case 7:
                // The cast is unchecked, so any non-BookData value under id 7 throws
                // ClassCastException.
                setBookData((BookData) variable);
                return true;
            // Nothing is stored and no flag is raised, so setting id 27 triggers no rebind.
            case 27:
                // accepted, but not bound in this layout
                return true;
            default:
                return false;
        }
    }

    public void setBookData(BookData bookData) {
        // Stored before the flag is raised, so the scheduled pass sees the new object.
        this.bookData = bookData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies on id 7, the same id that setVariable routes here.
        notifyPropertyChanged(7);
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
        // These defaults apply when bookData is null: the check box is unchecked and both texts
        // are cleared.
        boolean isSelectedBookData = false;
        BookData bookData = this.bookData;
        String bookNameBookData = null;
        String finishFlagBookData = null;
        // Example: with flags 2 and a book whose isSelected() is true, 2 & 6 = 2, so the check box
        // is ticked and the name and finish flag are copied. With flags 4 and no book set, the
        // defaults are written instead.
        if (!((dirtyFlags & 6) == 0 || bookData == null)) {
            isSelectedBookData = bookData.isSelected();
            bookNameBookData = bookData.getBook_name();
            finishFlagBookData = bookData.getFinishFlag();
        }
        // Skipped when neither bit 2 nor bit 4 is set, which leaves the three views untouched.
        if ((dirtyFlags & 6) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSelected, isSelectedBookData);
            TextViewBindingAdapter.setText(this.tvBookName, bookNameBookData);
            TextViewBindingAdapter.setText(this.tvFinishFlag, finishFlagBookData);
        }
    }

    public static ItemFirstRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name item_first_record; otherwise the exception message reports the tag
        // that was found.
        if ("layout/item_first_record_0".equals(view.getTag())) {
            return new ItemFirstRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
