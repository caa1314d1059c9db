/*
 * Gives typed access to twelve views of a profile-style fragment under a private
 * nested-scroll-view root: ten text views and two plain views. bind() checks the root's layout
 * marker, the constructor maps a 13-slot array by id and casts each field, and then the first
 * rebind is scheduled. No variables or expressions exist, so the dirty flag only tracks whether a
 * scheduled pass has run.
 */
package com.example.world.binding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.example.world.R;

public class FragmentPersonalinfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Slots 1 to 12 by id, all from one R class; slot 0 is the root found by its tag.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_infotitle, 1);
        sViewsWithIds.put(R.id.vw_infoIndicator, 2);
        sViewsWithIds.put(R.id.vw_infotitleline, 3);
        sViewsWithIds.put(R.id.tv_badge_text, 4);
        sViewsWithIds.put(R.id.tv_badge1, 5);
        sViewsWithIds.put(R.id.tv_badge2, 6);
        sViewsWithIds.put(R.id.tv_chuangbieid_text, 7);
        sViewsWithIds.put(R.id.tv_chuangbieid, 8);
        sViewsWithIds.put(R.id.tv_info, 9);
        sViewsWithIds.put(R.id.tv_birthday, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_jointime, 12);
    }
    /**
     * All bits set keeps bindings pending until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    /**
     * The scrolling root is private; callers reach only the child views.
     */
    private final NestedScrollView scrollView;
    public final TextView tvAddress;
    public final TextView tvBadge1;
    public final TextView tvBadge2;
    public final TextView tvBadgeText;
    public final TextView tvBirthday;
    public final TextView tvChuangbieid;
    public final TextView tvChuangbieidText;
    public final TextView tvInfo;
    public final TextView tvInfoTitle;
    public final TextView tvJoinTime;
    public final View vwInfoIndicator;
    public final View vwInfoTitleLine;

    public FragmentPersonalinfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root plus twelve ids, matching the highest index 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.scrollView = (NestedScrollView) bindings[0];
        // The root's layout marker is cleared after the cast, and setRootTag then links this
        // binding to the root.
        this.scrollView.setTag(null);
        this.tvAddress = (TextView) bindings[11];
        this.tvBadge1 = (TextView) bindings[5];
        this.tvBadge2 = (TextView) bindings[6];
        this.tvBadgeText = (TextView) bindings[4];
        this.tvBirthday = (TextView) bindings[10];
        this.tvChuangbieid = (TextView) bindings[8];
        this.tvChuangbieidText = (TextView) bindings[7];
        this.tvInfo = (TextView) bindings[9];
        this.tvInfoTitle = (TextView) bindings[1];
        this.tvJoinTime = (TextView) bindings[12];
        // Plain View fields: these two need no narrower type, so any view class under their ids
        // passes the cast.
        this.vwInfoIndicator = (View) bindings[2];
        this.vwInfoTitleLine = (View) bindings[3];
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // sets a layout variable; this layout has none
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        // Clears the flags in one locked step; there is nothing else to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Refuses views not tagged with this layout's marker, throwing with the found tag, null
     * included.
     */
    public static FragmentPersonalinfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_personalinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalinfoBinding(bindingComponent, view);
    }
}
