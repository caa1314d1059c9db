/*
 * Binds the activity_checkreward layout, which nests the refresh_recyclerview layout with its own
 * binding. mapBindings fills three slots: the root LinearLayout, the nested binding and the head
 * bar. Each rebind step is passed on to the nested binding. invalidateAll invalidates it too,
 * hasPendingBindings also reports its pending state, and executeBindings runs its pending bindings
 * after clearing this object's flag.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

/**
 * Binding for layout/activity_checkreward, which includes layout/refresh_recyclerview.
 */
public class CheckRewardBinding extends ViewDataBinding {
    /**
     * Sized for the three slots; it records which included layout gets a nested binding.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include lives in the view at slot 0 (the root) and its binding goes to slot 1.
        // R.layout.refresh_recyclerview names the layout that binding is created for.
        sIncludes.setIncludes(0, new String[]{"refresh_recyclerview"}, new int[]{1}, new int[]{R.layout.refresh_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bar, 2);
    }

    public final HeadBar headBar;
    public final LinearLayout rootLayout;

    private final RefreshRecyclerviewBinding refreshRecyclerview;

    private long mDirtyFlags = -1;

    public CheckRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        Object[] objects = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.headBar = (HeadBar) objects[2];
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the nested binding rather than a view.
        this.refreshRecyclerview = (RefreshRecyclerviewBinding) objects[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The nested binding is invalidated first, so both are dirty before the rebind is
        // scheduled.
        this.refreshRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is asked after this object's lock is released, so the two locks are
        // never held together here.
        if (this.refreshRecyclerview.hasPendingBindings()) {
            return true;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the nested binding's pass inside this one, after this object's flag has been
        // cleared.
        this.refreshRecyclerview.executePendingBindings();
    }

    public static CheckRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_checkreward_0".equals(view.getTag())) {
            return new CheckRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
