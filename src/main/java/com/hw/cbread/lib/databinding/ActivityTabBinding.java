/*
 * A binding for a layout whose LinearLayout root holds a HeadBar, a TabLayout and a ViewPager. It
 * declares no variables and includes no layouts, so it only hands callers typed view references.
 * Its rebind cycle does nothing but clear the dirty flag. mapBindings fills four slots: 0 is the
 * root, 1 the head bar, 2 the tab layout and 3 the pager.
 */
package com.hw.cbread.lib.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.R;

public class ActivityTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final HeadBar headBar;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to the slot its view takes in the array mapBindings returns, and the
        // constructor casts by these same indexes.
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tab_vp, 3);
    }

    public ActivityTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the views are found.
        this.rootLayout.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
            return false;
        }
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // There is nothing to bind, so resetting the flag under the lock is the whole pass.
            // hasPendingBindings then returns false until invalidateAll sets the flag again.
            this.dirtyFlags = (long) 0;
        }
    }

    public static ActivityTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from activity_tab, the layout this marker tag
        // belongs to.
        if (!"layout/activity_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityTabBinding(bindingComponent, view);
    }
}
