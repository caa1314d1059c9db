/*
 * A binding for a layout that is just a LinearLayout root with no ids, includes or variables.
 * mapBindings has one slot, the root, and the rebind cycle only sets and clears the dirty flag.
 */
package com.hw.cbread.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class VwErrorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings;
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public VwErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root is mapped.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
            return false;
        }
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass, because this layout has nothing to bind.
            this.dirtyFlags = (long) 0;
        }
    }

    public static VwErrorBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the vw_error marker tag is rejected with an exception.
        if (!"layout/vw_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new VwErrorBinding(bindingComponent, view);
    }
}
