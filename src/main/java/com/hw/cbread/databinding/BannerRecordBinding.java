/*
 * Wraps a layout tagged "layout/banner_record_0" that holds one ConvenientBanner inside a root
 * linear layout, reading both from a two-slot array that mapBindings fills. Construction tags the
 * root and requests a rebind, which only clears the dirty flags since no variables exist.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hw.cbread.R;

public class BannerRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConvenientBanner secondBanner;
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        // The only table entry; the banner takes index 1 and the root takes 0.
        sViewsWithIds.put(R.id.cv_second, 0x1);
    }

    public BannerRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0x2 slots: the root and the banner.
        final Object[] bindings = mapBindings(bindingComponent, root, 0x2, sIncludes, sViewsWithIds);
        this.secondBanner = (ConvenientBanner) bindings[0x1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BannerRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before construction.
        if (!"layout/banner_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerRecordBinding(bindingComponent, view);
    }
}
