/*
 * Binds the free-book layout, including the shared error layout, to typed fields. mapBindings
 * fills thirteen slots: slot 0 is the root, slot 1 is the VwErrorBinding produced for the vw_error
 * include, and slots 2 to 12 are the views listed in sViewsWithIds. invalidateAll,
 * hasPendingBindings and executeBindings all forward to errorBinding, so this binding controls
 * when the error view rebinds. The layout declares no variables.
 */
package com.hw.cbread.category.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.databinding.VwErrorBinding;

public class ActivityFreeBookBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout bannerFragment;
    public final FrameLayout fifthRecommend;
    public final FrameLayout fourthRecommend;
    public final HeadBar headBar;
    public final FrameLayout itemFirstBookRecommend;
    public final FrameLayout itemFourBookRecommend;
    public final FrameLayout itemSecondBookRecommend;
    public final FrameLayout itemThirdBookRecommend;
    public final FrameLayout contentLayout;
    /**
     * Holds the child binding for the include; the error view's own views are reached through this
     * object.
     */
    public final VwErrorBinding errorBinding;
    private final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityFreeBookBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Thirteen slots for indexes 0 to 12. The four item frames take slots 8, 9, 10 and 12, and
        // fifthRecommend sits between them at slot 11.
        final  Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bannerFragment = (FrameLayout) bindings[6];
        this.fifthRecommend = (FrameLayout) bindings[11];
        this.fourthRecommend = (FrameLayout) bindings[7];
        this.headBar = (HeadBar) bindings[2];
        this.itemFirstBookRecommend = (FrameLayout) bindings[8];
        this.itemFourBookRecommend = (FrameLayout) bindings[12];
        this.itemSecondBookRecommend = (FrameLayout) bindings[9];
        this.itemThirdBookRecommend = (FrameLayout) bindings[10];
        this.contentLayout = (FrameLayout) bindings[3];
        this.errorBinding = (VwErrorBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root. Its layout marker tag is cleared because setRootTag below records
        // this binding on the view.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x2 is the bit this class uses for a full
                // invalidate.
                dirtyFlags = 0x2L;
        }
        // Marks the included layout dirty as well, so the one rebind request covers both bindings.
        errorBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is consulted only when this binding's own flags are zero.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so the result is always false.
        boolean variableSet = false;
        return variableSet;
    }
    
    

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases, so no field change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the flags under the lock so hasPendingBindings then depends only on the
            // child.
            this.dirtyFlags = 0;
        }
        // The included error layout is brought up to date whenever this binding executes.
        errorBinding.executePendingBindings();
    }

    // the error view is included at slot 1; other view ids map to their slots in the bindings array
    static {
        // Sized 13, one entry per slot. Entry 0 puts the binding of the vw_error include, layout
        // id com.hw.cbread.R.layout.vw_error, at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"vw_error"},
            new int[] {1},
            new int[] {com.hw.cbread.R.layout.vw_error});
        sViewsWithIds = new SparseIntArray();
        // Unqualified R is com.hw.cbread's R. The swiperefresh and sv_refresh ids are read from
        // the category module's R.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(R.id.ly_content, 3);
        sViewsWithIds.put(com.hw.cbread.category.R.id.swiperefresh, 4);
        sViewsWithIds.put(com.hw.cbread.category.R.id.sv_refresh, 5);
        sViewsWithIds.put(R.id.bannerfragment, 6);
        sViewsWithIds.put(R.id.fourth_recommend, 7);
        sViewsWithIds.put(R.id.item_first_bookrecommend, 8);
        sViewsWithIds.put(R.id.item_second_bookrecommend, 9);
        sViewsWithIds.put(R.id.item_third_bookrecommend, 10);
        sViewsWithIds.put(R.id.fifth_recommend, 11);
        sViewsWithIds.put(R.id.item_four_bookrecommend, 12);
    }

    public static ActivityFreeBookBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker; a null tag fails too.
        if (!"layout/activity_freebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFreeBookBinding(bindingComponent, view);
    }
    
}
