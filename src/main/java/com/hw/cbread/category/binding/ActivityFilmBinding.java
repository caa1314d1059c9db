/*
 * Binds the film channel's layout, which includes the shared error layout, to typed fields.
 * mapBindings fills 11 slots: slot 1 holds the VwErrorBinding for the included view, and the other
 * slots hold views found by id. The parent drives the child: invalidateAll, hasPendingBindings and
 * executeBindings each pass through to errorBinding, so rebinding this layout also rebinds the
 * error view. No variables are declared.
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

public class ActivityFilmBinding extends android.databinding.ViewDataBinding {

    /**
     * Set in the static block to describe the vw_error include under the root.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout bannerFragment;
    public final FrameLayout fifthRecommend;
    public final FrameLayout fourthRecommend;
    public final HeadBar headBar;
    public final FrameLayout itemFirstBookRecommend;
    public final FrameLayout contentLayout;
    /**
     * Holds the binding of the included error layout rather than a view. It keeps its own dirty
     * state, which the methods below forward to.
     */
    public final VwErrorBinding errorBinding;
    private final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View vwLine;
    private long dirtyFlags = -1;

    public ActivityFilmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots cover indexes 0 to 10. Slot 1 is filled from the include entry, not from
        // sViewsWithIds.
        final  Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bannerFragment = (FrameLayout) bindings[7];
        this.fifthRecommend = (FrameLayout) bindings[10];
        this.fourthRecommend = (FrameLayout) bindings[8];
        this.headBar = (HeadBar) bindings[2];
        this.itemFirstBookRecommend = (FrameLayout) bindings[9];
        this.contentLayout = (FrameLayout) bindings[4];
        this.errorBinding = (VwErrorBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root. Its marker tag is cleared because setRootTag below records this
        // binding on the view.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.vwLine = (View) bindings[3];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses 0x2 as its invalidate bit; hasPendingBindings only checks for a
                // non-zero value.
                dirtyFlags = 0x2L;
        }
        // The child is marked dirty before the single rebind request, so one pass covers both
        // bindings.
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
        // This check is reached only when this binding's own flags are zero, so the result is true
        // if either binding still has work.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Flushes the included error binding after this binding's flags are cleared, since this
        // class writes no views of its own.
        errorBinding.executePendingBindings();
    }

    // the error view is included at slot 1; other view ids map to their slots in the bindings array
    static {
        // Sized to the 11 binding slots. Entry 0 says the view at slot 0 contains one include
        // named vw_error, whose binding goes to slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"vw_error"},
            new int[] {1},
            new int[] {com.hw.cbread.R.layout.vw_error});
        sViewsWithIds = new SparseIntArray();
        // Unqualified R here is com.hw.cbread's R. The vw_line, swiperefresh and sv_refresh ids
        // come from the category module's R.
        sViewsWithIds.put(R.id.headbar, 2);
        sViewsWithIds.put(com.hw.cbread.category.R.id.vw_line, 3);
        sViewsWithIds.put(R.id.ly_content, 4);
        sViewsWithIds.put(com.hw.cbread.category.R.id.swiperefresh, 5);
        sViewsWithIds.put(com.hw.cbread.category.R.id.sv_refresh, 6);
        sViewsWithIds.put(R.id.bannerfragment, 7);
        sViewsWithIds.put(R.id.fourth_recommend, 8);
        sViewsWithIds.put(R.id.item_first_bookrecommend, 9);
        sViewsWithIds.put(R.id.fifth_recommend, 10);
    }

    public static ActivityFilmBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag mismatch, including a null tag, throws before the constructor runs.
        if (!"layout/activity_film_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilmBinding(bindingComponent, view);
    }
    
}
