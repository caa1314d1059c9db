/*
 * Binds the male-channel recommendation layout, which includes the shared error layout, to typed
 * fields. mapBindings fills 15 slots: slot 0 is the root, slot 1 is the VwErrorBinding for the
 * vw_error include, and slots 2 to 14 are views found by id, among them a RecommentRecyclerView
 * and two banner frames. invalidateAll, hasPendingBindings and executeBindings forward to
 * errorBinding, so the included error view rebinds together with this one. No layout variables are
 * declared.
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
import com.hw.cbread.recomment.lib.RecommentRecyclerView;

public class ActivityRecommendManChannelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout bannerFragment;
    public final FrameLayout fifthRecommend;
    public final FrameLayout fourthRecommend;
    public final HeadBar headBar;
    public final FrameLayout itemFiveBookRecommend;
    public final FrameLayout itemFourBookRecommend;
    public final FrameLayout itemSecondBookRecommend;
    public final FrameLayout contentLayout;
    /**
     * Refers to the same slot-0 root as rootLayout, but exposed publicly and typed only as View.
     */
    public final View rootView;
    public final VwErrorBinding errorBinding;
    private final LinearLayout rootLayout;
    /**
     * Read from slot 9, which the static table maps to the recyclerview id.
     */
    public final RecommentRecyclerView recyclerView;
    public final FrameLayout secondBanner;
    public final ScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View vwLine;
    private long dirtyFlags = -1;

    public ActivityRecommendManChannelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fifteen slots for indexes 0 to 14; the casts assume each view keeps the type its field
        // declares.
        final  Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.bannerFragment = (FrameLayout) bindings[7];
        this.fifthRecommend = (FrameLayout) bindings[14];
        this.fourthRecommend = (FrameLayout) bindings[8];
        this.headBar = (HeadBar) bindings[2];
        this.itemFiveBookRecommend = (FrameLayout) bindings[13];
        this.itemFourBookRecommend = (FrameLayout) bindings[12];
        this.itemSecondBookRecommend = (FrameLayout) bindings[10];
        this.contentLayout = (FrameLayout) bindings[4];
        // Slot 0 is read here as a plain View and again below as a LinearLayout, and both reads
        // clear the same marker tag before setRootTag records this binding.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.errorBinding = (VwErrorBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecommentRecyclerView) bindings[9];
        this.secondBanner = (FrameLayout) bindings[11];
        this.scrollView = (ScrollView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.vwLine = (View) bindings[3];
        setRootTag(root);
        
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this class's invalidate bit; any non-zero value means pending.
                dirtyFlags = 0x2L;
        }
        // The child is marked dirty too, so the one rebind request refreshes the error view as
        // well.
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
        // Reached only when this binding's own flags are zero; pending work in the child alone
        // still makes the result true.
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
        // The switch has no cases, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Swaps the flags out under the lock so a concurrent invalidateAll is not lost.
            this.dirtyFlags = 0;
        }
        // Runs the included error binding's pending work, which is the only binding work this
        // class does.
        errorBinding.executePendingBindings();
    }

    // the error view is included at slot 1; other view ids map to their slots in the bindings array
    static {
        // Entry 0 states that the root view contains one vw_error include, whose binding goes to
        // slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"vw_error"},
            new int[] {1},
            new int[] {com.hw.cbread.R.layout.vw_error});
        sViewsWithIds = new SparseIntArray();
        // This table reads R.id.headBar with a capital B, which is a separate resource id from the
        // headbar that the other bindings use, so this layout must carry that exact id.
        sViewsWithIds.put(R.id.headBar, 2);
        sViewsWithIds.put(com.hw.cbread.category.R.id.vw_line, 3);
        sViewsWithIds.put(R.id.ly_content, 4);
        // The swiperefresh, sv_refresh and vw_line ids come from the category module's R; the rest
        // use com.hw.cbread's R.
        sViewsWithIds.put(com.hw.cbread.category.R.id.swiperefresh, 5);
        sViewsWithIds.put(com.hw.cbread.category.R.id.sv_refresh, 6);
        sViewsWithIds.put(R.id.bannerfragment, 7);
        sViewsWithIds.put(R.id.fourth_recommend, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.item_second_bookrecommend, 10);
        sViewsWithIds.put(R.id.second_banner, 11);
        sViewsWithIds.put(R.id.item_four_bookrecommend, 12);
        sViewsWithIds.put(R.id.item_five_bookrecommend, 13);
        sViewsWithIds.put(R.id.fifth_recommend, 14);
    }

    public static ActivityRecommendManChannelBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or null tag throws before any field is set.
        if (!"layout/activity_recommendmanchannel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRecommendManChannelBinding(bindingComponent, view);
    }
    
}
