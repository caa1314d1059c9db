/*
 * Gives typed access to a folder-style row with an icon and a name text view, taken from a
 * three-slot mapBindings pass. No data is bound, so the dirty flag only records that a pass is
 * pending until executeBindings clears it. bind refuses roots tagged for another layout.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class ItemFoldBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ImageView ivFile;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvFileName;

    static {
        viewIdMap.put(R.id.iv_file, 1);
        // Slots 1 and 2, with the root at 0, give the array size of 3 used below.
        viewIdMap.put(R.id.tv_file_name, 2);
    }

    public ItemFoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.ivFile = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has matched slot 0 by it.
        this.rootLayout.setTag(null);
        this.tvFileName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag value is used; any non-zero value means a pass is still due.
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
        // There are no variables, so each id is refused.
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
            // Resetting the flags under the lock is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFoldBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the item_fold one, null included, throws.
        if ("layout/item_fold_0".equals(view.getTag())) {
            return new ItemFoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
