/*
 * Gives typed access to the book recommendation fragment's views: a swipe-refresh layout, a
 * collapsing app bar with banner, toolbar, search and recharge areas, a refreshable list, and a
 * network error view. The constructor maps a 13-slot array and casts each slot into its field. No
 * data is bound, so invalidation and executeBindings only set and clear a pending flag.
 */
package com.hw.cbread.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.comment.widgets.recyclerview.VerticalSwipeRefreshLayout;

public class FragmentBookrecommendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.Neterror maps to 12, which the constructor reads back as netError. Slot 0 is reserved
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.loSwipeRefresh, 2);
        sViewsWithIds.put(R.id.rool_layout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.bannerfragment, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ry_recharge, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
        sViewsWithIds.put(R.id.Neterror, 12);
    }
    // views
    public final LinearLayout netError;
    public final AppBarLayout appBar;
    public final FrameLayout bannerFragment;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView searchIcon;
    public final VerticalSwipeRefreshLayout swipeRefresh;
    /**
     * The root view at slot 0, kept private.
     */
    private final FrameLayout rootLayout;
    public final FrameLayout contentLayout;
    public final RefreshRecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout rechargeLayout;
    public final Toolbar toolbar;
    public final TextView searchText;

    /**
     * All bits stay set until a binding pass clears them; guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookrecommendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, covering the root and the twelve table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.netError = (LinearLayout) bindings[12];
        this.appBar = (AppBarLayout) bindings[4];
        this.bannerFragment = (FrameLayout) bindings[6];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[5];
        this.searchIcon = (ImageView) bindings[10];
        this.swipeRefresh = (VerticalSwipeRefreshLayout) bindings[2];
        this.contentLayout = (FrameLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removing the layout tag means bind refuses this view afterwards.
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[11];
        this.coordinatorLayout = (CoordinatorLayout) bindings[3];
        this.rechargeLayout = (RelativeLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[7];
        this.searchText = (TextView) bindings[9];
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        // Queues the initial binding pass.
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
        // Returns false for every id because the layout declares no variables.
        switch (variableId) {
        default:
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset are one locked step, so a racing invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBookrecommendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view was not inflated from this
        // layout.
        if (!"layout/fragment_bookrecommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookrecommendBinding(bindingComponent, view);
    }
}
