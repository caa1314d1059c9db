/*
 * Gives typed access to the head bar and the FrameLayout of the activity_month layout, plus its
 * root. Three mapBindings slots are cast into fields. The rebind methods only set and clear a
 * dirty flag, because the binding has no variables or observed fields.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

/**
 *  Binding for layout/activity_month.
 */
public class MonthBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout monthLayout;
    public final HeadBar headBar;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // headBar maps to slot 1 and fy_month to slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.fy_month, 2);
    }

    public MonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 3 covers the root and both ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.monthLayout = (FrameLayout) bindings[2];
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings starts out true.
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
        // True until executeBindings resets the flag to 0.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MonthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, leads to the RuntimeException.
        if ("layout/activity_month_0".equals(view.getTag())) {
            return new MonthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
