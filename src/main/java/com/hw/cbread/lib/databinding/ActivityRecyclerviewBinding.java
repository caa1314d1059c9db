/*
 * A binding for a layout with a LinearLayout root, a HeadBar and an included refresh_recyclerview
 * layout. It declares no variables, so its work is to find these views and pass rebinding on to
 * the included binding. mapBindings fills three slots: 0 is the root, 1 the include and 2 the head
 * bar.
 */
package com.hw.cbread.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.R;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class ActivityRecyclerviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final HeadBar headBar;
    public final LinearLayout rootLayout;
    private final RefreshRecyclerviewBinding includedLayout;
    /**
     * Starts non-zero, so the binding counts as pending until its first executeBindings;
     * invalidateAll later sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that slot 0, the root, includes refresh_recyclerview, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"refresh_recyclerview"}, new int[] {1}, new int[] {R.layout.refresh_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headBar, 2);
    }

    public ActivityRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are mapped.
        this.rootLayout.setTag((Object) null);
        this.includedLayout = (RefreshRecyclerviewBinding) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 1;
        }
        // The included layout is invalidated too, so a full rebind reaches its views.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has work.
        return this.includedLayout.hasPendingBindings();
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
            this.dirtyFlags = (long) 0;
        }
        // Runs outside the lock, after this binding's own flag has been cleared.
        this.includedLayout.executePendingBindings();
    }

    public static ActivityRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_recyclerview carries this tag; any other view is
        // rejected with an exception.
        if (!"layout/activity_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityRecyclerviewBinding(bindingComponent, view);
    }
}
