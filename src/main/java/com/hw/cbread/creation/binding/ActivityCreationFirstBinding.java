/*
 * Binds a book-creation form in which a book name EditText and a description EditText mirror a
 * NewBookInfo in both directions, next to a head bar and a cover area. setNewbook, also reached
 * through setVariable with id 38, stores the book, sets dirty bit 0 and schedules a rebind.
 * executeBindings then copies the book's name and description into the fields. In the other
 * direction, the two InverseBindingListener fields run on edits and write the new text into
 * whichever book is bound at that moment. Those listeners are attached as text watchers during the
 * first full rebind, which the constructor requests.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.creation.entity.NewBookInfo;

public class ActivityCreationFirstBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText bookName;
    public final HeadBar headBar;
    public final ImageView ivAddcover;
    public final LinearLayout rootLayout;
    public final RelativeLayout rlCover;
    private final EditText description;
    private final LinearLayout lyBookInfo;
    // writes the edited book name back into the bound book
    private InverseBindingListener mBookNameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text straight from the view; the book is fetched at call time, so edits go
            // to the latest book passed to setNewbook.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityCreationFirstBinding.this.bookName);
            NewBookInfo newbook = ActivityCreationFirstBinding.this.mNewbook;
            boolean newbookObjectnull = newbook != null;
            // With no book bound the edit is dropped; nothing here sets a dirty flag, so writing
            // back does not schedule a rebind.
            if (newbookObjectnull) {
                newbook.setBook_name(callbackArg_0);
            }
        }
    };
    // writes the edited description back into the bound book
    private InverseBindingListener mDescriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ActivityCreationFirstBinding.this.description);
            NewBookInfo newbook = ActivityCreationFirstBinding.this.mNewbook;
            boolean newbookObjectnull = newbook != null;
            // Same null rule as the name listener: edits made before a book is set stay only in
            // the view.
            if (newbookObjectnull) {
                newbook.setDescription(callbackArg_0);
            }
        }
    };
    // bit 0: book variable changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    private NewBookInfo mNewbook;

    static {
        // Slots 1 to 3, the info layout and both EditTexts, are found through their tags instead
        // and are cleared in the constructor.
        sViewsWithIds.put(R.id.headBar, 4);
        sViewsWithIds.put(R.id.rl_cover, 5);
        sViewsWithIds.put(com.hw.cbread.creation.R.id.iv_addcover, 6);
    }

    public ActivityCreationFirstBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bookName = (EditText) bindings[2];
        this.bookName.setTag(null);
        this.headBar = (HeadBar) bindings[4];
        this.ivAddcover = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lyBookInfo = (LinearLayout) bindings[1];
        this.lyBookInfo.setTag(null);
        this.description = (EditText) bindings[3];
        this.description.setTag(null);
        this.rlCover = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, the one that also attaches the text watchers.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 38:
                setNewbook((NewBookInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNewbook(NewBookInfo newbook) {
        this.mNewbook = newbook;
        synchronized (this) {
            // OR-ing keeps a pending bit 1; calling setNewbook before the first pass leaves flags
            // at 3, so both values and watchers are applied.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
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
        String descriptionNewbook = null;
        String bookNameNewbook = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NewBookInfo newbook = this.mNewbook;
        // Both strings stay null when no book is set, so the EditTexts are handed null.
        if (!((dirtyFlags & 3) == 0 || newbook == null)) {
            bookNameNewbook = newbook.getBook_name();
            descriptionNewbook = newbook.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.bookName, bookNameNewbook);
            TextViewBindingAdapter.setText(this.description, descriptionNewbook);
        }
        // the two-way listeners are attached only on a full rebind
        if ((2 & dirtyFlags) != 0) {
            // Later setNewbook calls set only bit 0, so 1 & 2 is 0 and the watchers attached
            // earlier are left as they were.
            TextViewBindingAdapter.setTextWatcher(this.bookName, null, null, null, this.mBookNameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.description, null, null, null, this.mDescriptionTextWatcher);
        }
    }

    public static ActivityCreationFirstBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout key, otherwise a RuntimeException is thrown.
        if ("layout/activity_creationfirst_0".equals(view.getTag())) {
            return new ActivityCreationFirstBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
