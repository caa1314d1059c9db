/*
 * Holds typed references to the views of the book collection fragment: a swipe-refresh area with
 * two topic sections, plus separate error and empty layouts. mapBindings fills a 12-slot array
 * from the id table, and the constructor casts each slot into a field. Nothing is bound from data,
 * so the flag methods only track whether a binding pass is pending.
 */
package com.hw.cbread.databinding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentBookcollectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are array slots 1 to 11, and slot 0 is left for the root. For example,
     * R.id.swiperefresh at 2 is read back as swipeRefresh.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.loFragment, 3);
        sViewsWithIds.put(R.id.ly_first_topic, 4);
        sViewsWithIds.put(R.id.tv_first_topic, 5);
        sViewsWithIds.put(R.id.loHotBookcollect, 6);
        sViewsWithIds.put(R.id.ly_second_topic, 7);
        sViewsWithIds.put(R.id.tv_second_topic, 8);
        sViewsWithIds.put(R.id.loLatestBookcollect, 9);
        sViewsWithIds.put(R.id.ly_http_error, 10);
        sViewsWithIds.put(R.id.ly_http_empty, 11);
    }
    // views
    public final FrameLayout fragmentLayout;
    public final LinearLayout hotBookcollectLayout;
    public final LinearLayout latestBookcollectLayout;
    public final FrameLayout contentLayout;
    public final RelativeLayout firstTopicLayout;
    public final LinearLayout httpEmptyLayout;
    public final LinearLayout httpErrorLayout;
    public final RelativeLayout secondTopicLayout;
    /**
     * Private because it is the root view, which stays reachable through the binding's root
     * accessor.
     */
    private final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView firstTopicText;
    public final TextView secondTopicText;

    /**
     * Starts with all bits set and becomes 0 once executeBindings runs; it is read and written
     * only under the object lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookcollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fragmentLayout = (FrameLayout) bindings[3];
        this.hotBookcollectLayout = (LinearLayout) bindings[6];
        this.latestBookcollectLayout = (LinearLayout) bindings[9];
        this.contentLayout = (FrameLayout) bindings[1];
        this.firstTopicLayout = (RelativeLayout) bindings[4];
        this.httpEmptyLayout = (LinearLayout) bindings[11];
        this.httpErrorLayout = (LinearLayout) bindings[10];
        this.secondTopicLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the layout-name tag, so this view no longer passes bind's tag check.
        this.rootLayout.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.firstTopicText = (TextView) bindings[5];
        this.secondTopicText = (TextView) bindings[8];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused with false.
        switch (variableId) {
        default:
            return false;
        }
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
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBookcollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for the bookcollect layout, and otherwise throws a
        // RuntimeException showing the actual tag.
        if (!"layout/fragment_bookcollect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookcollectBinding(bindingComponent, view);
    }
}
