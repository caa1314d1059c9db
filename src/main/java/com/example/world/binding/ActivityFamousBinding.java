/*
 * Binds a linear-layout root that holds a head bar and an included refresh_recyclerview layout,
 * whose own binding is kept privately here. mapBindings fills three slots: the root, the included
 * binding and the head bar found by id. Every lifecycle call is forwarded: invalidateAll also
 * invalidates the included binding, hasPendingBindings asks it as well, and executeBindings runs
 * its pending bindings after clearing this binding's flag.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class ActivityFamousBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 3 to match the slot count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new android.databinding.ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Declares that the view in slot 0, the root, contains one include of refresh_recyclerview
        // whose binding goes into slot 1.
        sIncludes.setIncludes(0,
                new String[]{"refresh_recyclerview"},
                new int[]{1},
                new int[]{R.layout.refresh_recyclerview});
        // Only the head bar is found by id; slot 2 follows the root and the include.
        sViewsWithIds.put(com.example.world.R.id.head_bar, 2);
    }
    private long mDirtyFlags = -1L;
    public final HeadBar headBar;
    public final LinearLayout root;
    /**
     * Private, so only this binding's lifecycle methods drive the included layout.
     */
    private final RefreshRecyclerviewBinding refreshRecyclerview;

    public ActivityFamousBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Slot 1 holds a binding object, not a view, because mapBindings creates the included
        // layout's binding there.
        this.refreshRecyclerview = (RefreshRecyclerviewBinding) bindings[1];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty, including the included layout, and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Forwarded so a full invalidation also redraws the included layout.
        refreshRecyclerview.invalidateAll();
        requestRebind();
    }

    // reports whether this binding or the included one has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock; true if either level still has work.
        if (refreshRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // sets a layout variable; this layout has none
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

    // applies pending bindings, then those of the included layout
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the own flags are cleared, so the included layout is bound in the same pass
        // as its parent.
        refreshRecyclerview.executePendingBindings();
    }

    /**
     * A root with any other tag, null included, throws before the included binding is created.
     */
    public static ActivityFamousBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_famous_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamousBinding(bindingComponent, view);
    }
}
