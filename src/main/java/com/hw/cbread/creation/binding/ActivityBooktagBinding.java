/*
 * Binds a layout made of a linear root holding a HeadBar and a FrameLayout, and exposes the two
 * children as fields without binding any variables. The constructor has mapBindings walk the
 * inflated tree into a three-slot array, using sViewsWithIds to place views found by resource id.
 * It then tags the root and marks everything dirty. With no variables or expressions,
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false once a pass has
 * run.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityBooktagBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is handed null here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flBookTag;
    public final HeadBar headBar;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slot 0 is always the root,
        // which the constructor reads back.
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.fl_book_tag, 2);
    }

    public ActivityBooktagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flBookTag = (FrameLayout) bindings[2];
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout-key tag is cleared once mapping is done; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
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
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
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
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBooktagBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout key is accepted; any other tag, including null,
        // ends in a RuntimeException.
        if ("layout/activity_booktag_0".equals(view.getTag())) {
            return new ActivityBooktagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
