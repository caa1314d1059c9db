/*
 * Gives typed access to the views of the fragment_classtime layout: a RecyclerView, three
 * CountdownView timers and a TextView. Construction walks the inflated tree once through
 * mapBindings, stores each found view in a final field and schedules a rebind. With no layout
 * variables, setVariable always answers false and executeBindings only resets the dirty flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.hw.cbread.R;

public class FragmentClasstimeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers here are array indexes, not layout order. cv_first_recommend is mapped to
        // 4, which is why cvFirstRecommend reads bindings[4].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cv_second_end, 1);
        viewsWithIds.put(R.id.tv_second_to, 2);
        viewsWithIds.put(R.id.cv_second_start, 3);
        viewsWithIds.put(R.id.cv_first_recommend, 4);
        viewsWithIds.put(R.id.class_recycler, 5);
    }

    private long mDirtyFlags = -1L;
    public final RecyclerView classRecycler;
    public final CountdownView cvFirstRecommend;
    public final CountdownView cvSecondEnd;
    public final CountdownView cvSecondStart;
    private final LinearLayout rootLayout;
    public final TextView tvSecondTo;

    public FragmentClasstimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root plus five ids. A view whose id is missing from the inflated
        // tree leaves its slot null, and the cast then stores null in the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, FragmentClasstimeBinding.includes, FragmentClasstimeBinding.viewsWithIds);
        this.classRecycler = (RecyclerView) bindings[5];
        this.cvFirstRecommend = (CountdownView) bindings[4];
        this.cvSecondEnd = (CountdownView) bindings[1];
        this.cvSecondStart = (CountdownView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSecondTo = (TextView) bindings[2];
        setRootTag(root);
        // invalidateAll lowers the flags from all bits to just bit 0x1 and asks for a rebind,
        // which ends with executeBindings clearing them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind was requested but executeBindings has not yet cleared
            // them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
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

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentClasstimeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_classtime_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClasstimeBinding(bindingComponent, view);
    }
}
