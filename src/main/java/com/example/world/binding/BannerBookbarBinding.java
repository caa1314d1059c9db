/*
 * Binds a layout whose root itself is a ConvenientBanner, exposed as the single field. The
 * constructor maps a one-slot array holding only that root, and since there are no variables or
 * expressions, the dirty flag only records whether a scheduled pass has run.
 */
package com.example.world.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class BannerBookbarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * No id table: the banner is the root and is found through its layout tag, so no other view
     * gets a slot.
     */
    private static final SparseIntArray sViewsWithIds =
            null;
    private long mDirtyFlags = -1L;
    public final ConvenientBanner banner;

    public BannerBookbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root only.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.banner = (ConvenientBanner) bindings[0];
        // Clearing the marker leaves the banner's plain tag free; setRootTag then stores this
        // binding on it.
        this.banner.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit used by this binding; executeBindings zeroes it again.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // applies pending bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view tagged with this layout's marker, otherwise throws with the tag found,
     * null included, before any cast is tried.
     */
    public static BannerBookbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/banner_bookbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerBookbarBinding(bindingComponent, view);
    }
}
