/*
 * Binds fragment_month to typed fields: a FrameLayout with a swipe-refresh content area, a
 * CircleImageView portrait, two purchase rows with tip panels, four FrameLayout recommendation
 * slots and an error panel. A single mapBindings pass fills an array of eighteen slots from the
 * ids in viewsWithIds, and the constructor copies each slot into a field. The binding has no
 * variables, so requested rebinds only reset its dirty flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class FragmentMonthBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Every non-root view here has an id, so slots 1 to 17 are all listed and only the root at
        // 0 is found by its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ly_content, 1);
        viewsWithIds.put(R.id.swiperefresh, 2);
        viewsWithIds.put(R.id.ly_monthtips1, 3);
        viewsWithIds.put(R.id.iv_userportrait, 4);
        viewsWithIds.put(R.id.tv_username, 5);
        viewsWithIds.put(R.id.tv_viptime, 6);
        viewsWithIds.put(R.id.ly_buymonth1, 7);
        viewsWithIds.put(R.id.tv_buy_month1, 8);
        viewsWithIds.put(R.id.ly_monthtips2, 9);
        viewsWithIds.put(R.id.tv_monthtips1, 10);
        viewsWithIds.put(R.id.ly_buymonth2, 11);
        viewsWithIds.put(R.id.tv_buy_month2, 12);
        viewsWithIds.put(R.id.item_first_bookrecommend, 13);
        viewsWithIds.put(R.id.item_second_bookrecommend, 14);
        viewsWithIds.put(R.id.item_third_bookrecommend, 15);
        viewsWithIds.put(R.id.item_fourth_recommend, 16);
        viewsWithIds.put(R.id.Neterror, 17);
    }

    private long mDirtyFlags = -1L;
    public final LinearLayout Neterror;
    public final FrameLayout firstBookRecommend;
    public final FrameLayout fourthBookRecommend;
    public final FrameLayout secondBookRecommend;
    public final FrameLayout thirdBookRecommend;
    public final CircleImageView userPortrait;
    public final FrameLayout contentLayout;
    public final RelativeLayout lyMonthtips1;
    public final RelativeLayout lyMonthtips2;
    private final FrameLayout rootLayout;
    /**
     * Several field names do not echo their ids. yearMonth1 holds ly_buymonth1 from slot 7,
     * yearSwiperefresh holds swiperefresh from slot 2, and contentLayout holds ly_content from
     * slot 1.
     */
    public final LinearLayout yearMonth1;
    public final LinearLayout yearMonth2;
    public final SwipeRefreshLayout yearSwiperefresh;
    public final TextView yearTvBuyMonth1;
    public final TextView yearTvBuyMonth2;
    public final TextView yearTvMonthtips1;
    public final TextView yearTvUsername;
    public final TextView yearTvViptime;

    public FragmentMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view missing from the inflated tree leaves its slot null. The cast accepts null, so
        // the matching field stays null instead of failing here.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, FragmentMonthBinding.includes, FragmentMonthBinding.viewsWithIds);
        this.Neterror = (LinearLayout) bindings[17];
        this.firstBookRecommend = (FrameLayout) bindings[13];
        this.fourthBookRecommend = (FrameLayout) bindings[16];
        this.secondBookRecommend = (FrameLayout) bindings[14];
        this.thirdBookRecommend = (FrameLayout) bindings[15];
        this.userPortrait = (CircleImageView) bindings[4];
        // Assignment order is free because each field reads a fixed index. Only the index must
        // match the table above.
        this.yearMonth1 = (LinearLayout) bindings[7];
        this.yearMonth2 = (LinearLayout) bindings[11];
        this.contentLayout = (FrameLayout) bindings[1];
        this.lyMonthtips1 = (RelativeLayout) bindings[3];
        this.lyMonthtips2 = (RelativeLayout) bindings[9];
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root loses its layout tag, since it is the only view located by tag.
        this.rootLayout.setTag(null);
        this.yearSwiperefresh = (SwipeRefreshLayout) bindings[2];
        this.yearTvBuyMonth1 = (TextView) bindings[8];
        this.yearTvBuyMonth2 = (TextView) bindings[12];
        this.yearTvMonthtips1 = (TextView) bindings[10];
        this.yearTvUsername = (TextView) bindings[5];
        this.yearTvViptime = (TextView) bindings[6];
        setRootTag(root);
        // Runs last, so all fields are set before the first rebind request. That rebind finds no
        // variables and just clears the flags.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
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
        // There are no observable fields, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentMonthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Expects the tag the inflater puts on an unbound fragment_month root. A view that was
        // bound once already has a null tag and throws here.
        if (!"layout/fragment_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMonthBinding(bindingComponent, view);
    }
}
