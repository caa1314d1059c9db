/*
 * Data-binding class for a welfare fragment layout: a LinearLayout root that holds one
 * RecyclerView, exposed as recyclerView. It declares no variables, so setVariable rejects every id
 * and executeBindings only resets the dirty flag, which makes the class a typed view lookup. The
 * constructor maps both views and schedules a first pass through invalidateAll. bind() refuses any
 * view whose tag is not the expected layout tag.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.creation.R;

public class FragmentWelfareBinding extends
        ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerview, 1);
    }

    // views

    public final RecyclerView recyclerView;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public FragmentWelfareBinding(DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent,

                root,
                0);

        // Two slots: 0 for the root and 1 for the RecyclerView registered in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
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
            // 1L is the single flag. It keeps hasPendingBindings true until the scheduled
            // executeBindings pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With only a default branch, every variable id returns false, which tells the caller this
        // layout has no such variable.
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public static FragmentWelfareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWelfareBinding(bindingComponent, view);
    }

}
