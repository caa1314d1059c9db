/*
 * Binds a layout whose FrameLayout root holds a HeadBar and a second FrameLayout, exposing both
 * children as fields. With no variables, the binding's only state is one dirty bit: invalidateAll
 * sets it and schedules a rebind. executeBindings clears that bit, and hasPendingBindings reports
 * whether it is still set.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityManagementBookBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flManage;
    public final HeadBar headBar;
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // This layout's head bar is looked up by R.id.headbar, a different resource id from the
        // R.id.headBar that other layouts here use.
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.fl_manage, 2);
    }

    public ActivityManagementBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flManage = (FrameLayout) bindings[2];
        this.headBar = (HeadBar) bindings[1];
        // The root of this layout is a FrameLayout, so the cast at slot 0 must match that root
        // type.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only dirty bit here, cleared by the next executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id returns false.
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
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityManagementBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout key, otherwise a RuntimeException is thrown.
        if ("layout/activity_management_book_0".equals(view.getTag())) {
            return new ActivityManagementBookBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
