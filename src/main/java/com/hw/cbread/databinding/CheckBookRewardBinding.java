/*
 * Gives typed access to the root LinearLayout and the single RecyclerView of the
 * activity_checkbookreward layout. The constructor maps both through a two-slot mapBindings walk.
 * The rebind methods only track one dirty flag, since no variables or observed fields exist.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.R;

/**
 *  Binding for layout/activity_checkbookreward.
 */
public class CheckBookRewardBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The RecyclerView id takes slot 1, matching the cast of bindings[1] in the constructor.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public CheckBookRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 2: slot 0 for the root and slot 1 for the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run; after that, only invalidateAll
            // makes it true again.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CheckBookRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or any other tag, fails the check and reaches the throw.
        if ("layout/activity_checkbookreward_0".equals(view.getTag())) {
            return new CheckBookRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
