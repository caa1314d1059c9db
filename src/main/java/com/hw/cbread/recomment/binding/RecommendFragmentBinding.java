package com.hw.cbread.recomment.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.recomment.R;

/**
 * Binding for one recommend block: header, a container for extra rows, the book list and the
 * footer. It has no bound variables, so setVariable accepts no id.
 */
public class RecommendFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.action_view, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.footer_text, 7);
    }

    // views
    public final LinearLayout actionView;
    public final RelativeLayout contentContainer;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final LinearLayout headerLayout;
    public final TextView headerTitle;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;

    private long mDirtyFlags = -1;

    public RecommendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.actionView = (LinearLayout) bindings[5];
        this.contentContainer = (RelativeLayout) bindings[3];
        this.footerLayout = (LinearLayout) bindings[6];
        this.footerText = (TextView) bindings[7];
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RecommendFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendFragmentBinding(bindingComponent, view);
    }
}
