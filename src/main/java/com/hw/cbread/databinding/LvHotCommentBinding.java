/*
 * Binds the hot-comment list layout, whose only mapped view is the root RelativeLayout. It has no
 * ids to look up, no variables and no observed fields, so the binding only tracks its dirty flag
 * and clears it in executeBindings.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class LvHotCommentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view gets a slot; only the root is captured.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public LvHotCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A size of 1 holds just slot 0, the root, which is cast to RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag string from the root after the mapping pass has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static LvHotCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any binding is built.
        if (!"layout/lv_hotcomment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LvHotCommentBinding(bindingComponent, view);
    }

}
