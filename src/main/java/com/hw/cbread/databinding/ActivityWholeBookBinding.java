/*
 * Exposes the views of a layout tagged "layout/activity_wholebook_0": a head bar, two sort texts,
 * and a SwipeRefreshLayout holding a RefreshRecyclerView. The constructor reads them from a
 * six-slot array that mapBindings fills from the id table, then tags the root and requests a
 * rebind. With no variables declared, the rebind only clears mDirtyFlags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityWholeBookBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final HeadBar headBar;
    private final LinearLayout rootLayout;
    public final RefreshRecyclerView recyclerView;
    public final TextView sort1;
    public final TextView sort2;
    public final SwipeRefreshLayout swipeRefresh;

    private long mDirtyFlags = -1;

    static {
        // Indices 1 to 5 run head bar, two sort texts, refresh layout, list; slot 0 is the root.
        sViewsWithIds.put(R.id.headBar, 0x1);
        sViewsWithIds.put(R.id.tv_sort1, 0x2);
        sViewsWithIds.put(R.id.tv_sort2, 0x3);
        sViewsWithIds.put(R.id.loSwipeRefresh, 0x4);
        sViewsWithIds.put(R.id.recyclerview, 0x5);
    }

    public ActivityWholeBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0x6 slots, one more than the highest index, 0x5.
        final Object[] bindings = mapBindings(bindingComponent, root, 0x6, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[0x1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0x4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[0x5];
        this.sort1 = (TextView) bindings[0x2];
        this.sort2 = (TextView) bindings[0x3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityWholeBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // Other tags, null included, throw with the tag in the message.
        if ("layout/activity_wholebook_0".equals(view.getTag())) {
            return new ActivityWholeBookBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
