/*
 * Data-binding class for the add-chapter layout. It exposes the layout's ten views, root included,
 * as typed final fields and keeps a dirty-flag word, but it writes no values into the views. The
 * constructor maps the views and calls invalidateAll, which schedules executeBindings, and that
 * pass only clears the flags. bind() checks the root's layout tag before it constructs the
 * binding.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class AddChapterBinding extends
        ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so these
     * ids take slots 1 to 9. headBar, tv_save and tv_preview use the app-wide R class and the rest
     * use the creation module's R.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headBar, 1);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.tv_chapter, 2);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.et_title, 3);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.et_content, 4);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.tv_content, 5);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.tv_text_num, 6);
        viewsWithIds.put(
                com.hw.cbread.creation.R.id.ll_popup, 7);
        viewsWithIds.put(
                R.id.tv_save, 8);
        viewsWithIds.put(
                R.id.tv_preview, 9);
    }

    public final EditText contentEdit;

    public final EditText titleEdit;

    public final HeadBar headBar;

    public final LinearLayout rootLayout;

    public final TextView saveText;

    public final LinearLayout popupLayout;

    public final TextView chapterText;

    public final TextView contentText;

    public final TextView previewText;

    public final TextView textNumText;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings pass.
     */
    private long dirtyFlags = -1;

    public AddChapterBinding(DataBindingComponent bindingComponent,
                             View root) {
        super(bindingComponent,

                root,
                0);

        // 10 is the slot count: the root plus the nine id-mapped views. Each cast below must match
        // the view type declared in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.contentEdit = (EditText) bindings[4];
        this.titleEdit = (EditText) bindings[3];
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked. setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.popupLayout = (LinearLayout) bindings[7];
        this.chapterText = (TextView) bindings[2];
        this.contentText = (TextView) bindings[5];
        this.previewText = (TextView) bindings[9];
        this.saveText = (TextView) bindings[8];
        this.textNumText = (TextView) bindings[6];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * @return is any of the values bound in this binding dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all values bound in this binding dirty, and causes them to re-evaluate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the only bit this class sets. executeBindings clears it without acting on it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so every change reports false and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public void setChapterInfo(ChapterInfo chapterInfo) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                // the chapter info variable is accepted but not bound
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static AddChapterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_addchapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddChapterBinding(bindingComponent, view);
    }

}
