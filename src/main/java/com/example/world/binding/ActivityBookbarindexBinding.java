/*
 * Wraps an already inflated screen layout whose root is a coordinator layout and gives typed
 * access to fifteen of its views plus that root. bind() first checks the root's layout tag, then
 * the constructor has mapBindings walk the tree and fill a 16-slot array, and each public field is
 * cast from a fixed slot. The layout declares no variables and no expressions, so the dirty flag
 * is the only state: invalidateAll sets it and schedules a pass, and executeBindings just clears
 * it again.
 */
package com.example.world.binding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.world.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityBookbarindexBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings searches for none.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Maps each view resource id to its slot in the array mapBindings returns; slot 0 is kept for
     * the root, which is found by its layout tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Ids come from two different R classes; mapBindings compares only the integer value, and
        // a view that is not found leaves its slot, and so its field, null.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.iv_bookbar_icon, 3);
        sViewsWithIds.put(R.id.tv_bookbar_name, 4);
        sViewsWithIds.put(R.id.tv_bookbar_description, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.bookbar_check, 6);
        sViewsWithIds.put(R.id.tv_bookbar_postnum, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.top_container, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.iv_title_back, 10);
        sViewsWithIds.put(com.hw.cbread.R.id.tv_editpost, 11);
        sViewsWithIds.put(com.hw.cbread.R.id.iv_title_share, 12);
        sViewsWithIds.put(R.id.ly_content2, 13);
        sViewsWithIds.put(com.hw.cbread.R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
    }
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each view field is cast from the slot its id was given above, so a view of another class
     * under that id fails here with ClassCastException.
     */
    public final AppBarLayout appBar;
    public final TextView bookbarCheck;
    public final CoordinatorLayout coordinator;
    public final RoundedImageView ivBookbarIcon;
    public final ImageView ivTitleBack;
    public final ImageView ivTitleShare;
    public final LinearLayout lyContent2;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final LinearLayout topContainer;
    public final TextView tvBookbarDescription;
    public final TextView tvBookbarName;
    public final TextView tvBookbarPostnum;
    public final LinearLayout tvEditpost;
    public final ViewPager viewPager;

    public ActivityBookbarindexBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the slot count: the root at slot 0 plus fifteen ids at slots 1 to 15, so every
        // index in the table fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.bookbarCheck = (TextView) bindings[6];
        this.coordinator = (CoordinatorLayout) bindings[0];
        // The root carried the layout marker that bind() checks; clearing it frees the plain view
        // tag for other use, and setRootTag then records this binding on the root.
        this.coordinator.setTag(null);
        this.ivBookbarIcon = (RoundedImageView) bindings[3];
        this.ivTitleBack = (ImageView) bindings[10];
        this.ivTitleShare = (ImageView) bindings[12];
        this.lyContent2 = (LinearLayout) bindings[13];
        this.tabLayout = (TabLayout) bindings[14];
        this.toolbar = (Toolbar) bindings[8];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.topContainer = (LinearLayout) bindings[9];
        this.tvBookbarDescription = (TextView) bindings[5];
        this.tvBookbarName = (TextView) bindings[4];
        this.tvBookbarPostnum = (TextView) bindings[7];
        this.tvEditpost = (LinearLayout) bindings[11];
        this.viewPager = (ViewPager) bindings[15];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock because a rebind can be requested
        // from other threads while a pass runs.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for a later frame instead of binding at once.
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll or a constructor run has happened since the last
            // executeBindings cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    // sets a layout variable; this layout has none
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, telling the caller the variable was not accepted.
        return false;
    }

    /**
     * The superclass was given 0 observed fields, so no local field id can arrive and no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step; with no expressions in this layout,
        // resetting the pending state is the whole pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Only a root whose tag equals this layout's marker is accepted; any other tag, null included,
     * throws before any mapping, e.g. a null tag gives "view tag isn't correct on view:null".
     */
    public static ActivityBookbarindexBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_bookbarindex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookbarindexBinding(bindingComponent, view);
    }
}
