/*
 * Holds typed references to the bookshelf fragment's views: a title bar with search, menu, certain
 * and cancel controls, a swipe-refresh list with an empty tip, and sign-in images. mapBindings
 * fills a 14-slot array, and the constructor casts each slot into a field. There are no variables
 * or observed fields, so the remaining methods only manage a dirty flag for the framework.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.comment.widgets.recyclerview.VerticalSwipeRefreshLayout;

public class FragmentBookshelfBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 13, and slot 0 is the root. For example, R.id.sp_title1 maps to 5 and is
     * cast to Space as titleSpace.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.loSwipeRefresh, 2);
        sViewsWithIds.put(R.id.ly_title, 3);
        sViewsWithIds.put(R.id.tv_title_certain, 4);
        sViewsWithIds.put(R.id.sp_title1, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_title_cancel, 7);
        sViewsWithIds.put(R.id.iv_title_search, 8);
        sViewsWithIds.put(R.id.iv_bookshelf_menu, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.tv_empty_tips, 11);
        sViewsWithIds.put(R.id.iv_sign_success, 12);
        sViewsWithIds.put(R.id.iv_signin, 13);
    }
    // views
    public final ImageView bookshelfMenu;
    public final ImageView signSuccess;
    public final ImageView signIn;
    public final ImageView titleSearch;
    public final VerticalSwipeRefreshLayout swipeRefresh;
    public final FrameLayout contentLayout;
    public final LinearLayout titleLayout;
    /**
     * The root at slot 0, kept private.
     */
    private final RelativeLayout rootLayout;
    public final RefreshRecyclerView recyclerView;
    public final Space titleSpace;
    public final TextView emptyTips;
    public final TextView title;
    public final TextView cancelText;
    public final TextView certainText;

    /**
     * Starts with every bit set and is cleared by executeBindings; guarded by this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookshelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0);
        // 14 slots: the root and the thirteen table entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bookshelfMenu = (ImageView) bindings[9];
        this.signSuccess = (ImageView) bindings[12];
        this.signIn = (ImageView) bindings[13];
        this.titleSearch = (ImageView) bindings[8];
        this.swipeRefresh = (VerticalSwipeRefreshLayout) bindings[2];
        this.contentLayout = (FrameLayout) bindings[1];
        this.titleLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag, so the view no longer passes bind's check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[10];
        this.titleSpace = (Space) bindings[5];
        this.emptyTips = (TextView) bindings[11];
        this.title = (TextView) bindings[6];
        this.cancelText = (TextView) bindings[7];
        this.certainText = (TextView) bindings[4];
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Flags the binding dirty and schedules its first pass.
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
        // Refuses every id with false, since no variables are declared.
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
        // Snapshots and clears in one locked step, so concurrent invalidations are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBookshelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag when the view's tag is not the bookshelf
        // layout name.
        if (!"layout/fragment_bookshelf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookshelfBinding(bindingComponent, view);
    }
}
