/*
 * Binds a layout with a HeadBar, a TextView and a FrameLayout under a linear root, exposing the
 * three as fields for the screen to fill. No variables are declared, so setVariable rejects every
 * id. executeBindings does nothing beyond clearing the single dirty bit set by invalidateAll.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityCreationSecondBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flBookTag;
    public final HeadBar headBar;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvSort;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these three ids make four slots, the size passed to mapBindings.
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.tv_sort, 2);
        sViewsWithIds.put(R.id.fl_book_tag, 3);
    }

    public ActivityCreationSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flBookTag = (FrameLayout) bindings[3];
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSort = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses; it is set here, cleared in
            // executeBindings and reported by hasPendingBindings.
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

    public static ActivityCreationSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout key, otherwise a RuntimeException is thrown.
        if ("layout/activity_creationsecond_0".equals(view.getTag())) {
            return new ActivityCreationSecondBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
