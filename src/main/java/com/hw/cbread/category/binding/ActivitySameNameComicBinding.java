/*
 * Binds the same-name comic screen's layout, a root LinearLayout holding a head bar, a TabLayout
 * and a ViewPager, to typed fields through a 4-slot array. bind() checks the layout tag, and the
 * binding has no variables, so its only state is the dirty flag.
 */
package com.hw.cbread.category.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;

public class ActivitySameNameComicBinding extends android.databinding.ViewDataBinding {
    
    /**
     * The layout has no includes, so only the root and the three views with ids are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final HeadBar headBar;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager tabViewPager;
    private long dirtyFlags = -1;

    public ActivitySameNameComicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the head bar, tab layout and pager at 1 to 3.
        final  Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headBar = (HeadBar) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag; setRootTag below records this binding on the view.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tabViewPager = (ViewPager) bindings[3];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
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
        synchronized(this) {
            // Zeroing the flags here is the whole binding pass; no view is changed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // headbar comes from com.hw.cbread's R through the import, while both tab ids are
        // qualified to the category module's R.
        sViewsWithIds.put(R.id.headbar, 1);
        sViewsWithIds.put(com.hw.cbread.category.R.id.tab_layout, 2);
        sViewsWithIds.put(com.hw.cbread.category.R.id.tab_vp, 3);
    }

    public static ActivitySameNameComicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with another tag, or none, throws instead of being bound.
        if (!"layout/activity_samename_comic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySameNameComicBinding(bindingComponent, view);
    }
    
}
