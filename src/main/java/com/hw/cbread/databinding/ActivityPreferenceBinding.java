/*
 * Exposes a head bar, a text view and a RecyclerView from a layout tagged
 * "layout/activity_preference_0", located through a three-entry id table, with the root linear
 * layout in slot 0. Construction tags the root and marks the binding dirty; with no variables, a
 * rebind only clears the flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivityPreferenceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView channelMan;
    public final HeadBar headBar;
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    /**
     * Plays the same role as the other bindings' dirty flags: -1 until invalidateAll sets 0x1, and
     * 0 after executeBindings.
     */
    private long mDirtyFlags2 = -1;

    static {
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.channel_man, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    public ActivityPreferenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 for the root, plus indices 1 to 3 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.channelMan = (TextView) bindings[2];
        this.headBar = (HeadBar) bindings[1];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView = (RecyclerView) bindings[3];

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags2 = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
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
            // Clearing under the lock is the whole effect; hasPendingBindings reports false
            // afterwards.
            dirtyFlags = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
    }

    public static ActivityPreferenceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws before the constructor runs.
        if (!"layout/activity_preference_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPreferenceBinding(bindingComponent, view);
    }
}
