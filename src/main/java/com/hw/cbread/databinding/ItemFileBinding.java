/*
 * Gives typed access to a file list row: a file icon, name, size and time text views, and a
 * selection check box. One mapBindings pass fills a six-slot array, and each entry is cast into
 * its field. Nothing is data-bound, so the dirty flags only track whether a pass has run. bind
 * guards construction by checking the root tag.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemFileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CheckBox cbFile;
    public final ImageView ivFile;
    private long mDirtyFlags = -1;
    /**
     * Kept private; callers reach the root through the base class's getRoot instead of this field.
     */
    private final LinearLayout rootLayout;
    public final TextView tvFileName;
    public final TextView tvFileSize;
    public final TextView tvFileTime;

    static {
        viewIdMap.put(R.id.iv_file, 1);
        viewIdMap.put(R.id.tv_file_name, 2);
        viewIdMap.put(R.id.tv_file_size, 3);
        viewIdMap.put(R.id.tv_file_time, 4);
        // The check box takes the last slot, 5, which is why the array size below is 6.
        viewIdMap.put(R.id.cb_file, 5);
    }

    public ItemFileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.cbFile = (CheckBox) bindings[5];
        this.ivFile = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapBindings has matched slot 0 by it.
        this.rootLayout.setTag(null);
        this.tvFileName = (TextView) bindings[2];
        this.tvFileSize = (TextView) bindings[3];
        this.tvFileTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag this binding uses. hasPendingBindings stays true until
            // executeBindings clears it.
            this.mDirtyFlags = 1;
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
        // Nothing can be set, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass, since no view here depends on data.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for item_file passes; a null or different tag throws.
        if ("layout/item_file_0".equals(view.getTag())) {
            return new ItemFileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
