/*
 * Wraps the root LinearLayout of the fragment_sixth layout in a data binding that declares no
 * variables and observes no fields. The constructor maps the one view, sets the single dirty bit
 * and requests a rebind. When the library runs executeBindings, it only clears that bit, because
 * there is nothing to write into the view.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentSixthBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentSixthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot, and index 0 is the root found through its binding tag. That tag is
        // cleared just below, once the view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // No variables exist, so every id is refused and nothing is stored.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Rejects any view whose tag differs from the one the data binding layout gives this layout's
     * root, so the binding is never built over an unrelated hierarchy.
     */
    public static FragmentSixthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sixth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSixthBinding(bindingComponent, view);
    }
}
