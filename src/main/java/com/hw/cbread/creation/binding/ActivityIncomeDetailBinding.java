/*
 * Binds an income summary layout in which six TextViews inside a ScrollView show strings from an
 * IncomeDetail. A divider, three other TextViews and a RewardTrendView are only exposed as fields.
 * setIncomeDetail, or setVariable with id 32, stores the detail, sets dirty bit 0 and schedules a
 * rebind. executeBindings snapshots and clears the flags, reads the six getters once when a detail
 * is present and writes all six views in one block. The getters already return strings, so any
 * formatting of amounts or the month happens in IncomeDetail, not here.
 */
package com.hw.cbread.creation.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.IncomeDetail;
import com.hw.cbread.creation.widgets.RewardTrendView;

public class ActivityIncomeDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final View divider;
    private final LinearLayout llContent;
    public final RewardTrendView trendView;
    public final TextView tvAllIncome;
    public final TextView tvIncomeLbl;
    public final TextView tvIncomeRewardTip;
    public final TextView tvIncomeSubTip;
    public final TextView tvLastDay;
    public final TextView tvMonth;
    public final TextView tvNowAll;
    public final TextView tvNowBuy;
    public final TextView tvNowReward;
    // bit 0: income detail changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    private IncomeDetail mIncomeDetail;
    private final ScrollView scrollView;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7, the six bound TextViews and the content layout, are found through their
        // tags; only the unbound views are listed here.
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tvIncomeRewardTip, 9);
        sViewsWithIds.put(R.id.tvIncomeSubTip, 10);
        sViewsWithIds.put(R.id.tvIncomeLbl, 11);
        sViewsWithIds.put(R.id.trendView, 12);
    }

    public ActivityIncomeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // The content layout has its tag cleared like the bound TextViews, though no expression
        // here writes to it.
        this.llContent = (LinearLayout) bindings[5];
        this.llContent.setTag(null);
        this.trendView = (RewardTrendView) bindings[12];
        this.tvAllIncome = (TextView) bindings[7];
        this.tvAllIncome.setTag(null);
        this.tvIncomeLbl = (TextView) bindings[11];
        this.tvMonth = (TextView) bindings[2];
        this.tvMonth.setTag(null);
        this.tvNowReward = (TextView) bindings[3];
        this.tvNowReward.setTag(null);
        this.tvIncomeRewardTip = (TextView) bindings[9];
        this.tvNowBuy = (TextView) bindings[4];
        this.tvNowBuy.setTag(null);
        this.tvIncomeSubTip = (TextView) bindings[10];
        this.tvNowAll = (TextView) bindings[1];
        this.tvNowAll.setTag(null);
        this.tvLastDay = (TextView) bindings[6];
        this.tvLastDay.setTag(null);
        this.divider = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 forces the six text views to refresh on the next pass even when no detail is
            // set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 32:
                setIncomeDetail((IncomeDetail) variable);
                return true;
            default:
                return false;
        }
    }

    public void setIncomeDetail(IncomeDetail incomeDetail) {
        // Calling this right after construction makes the flags 2 | 1 = 3; on a clean binding it
        // makes them 1, and either value passes the & 3 test below.
        this.mIncomeDetail = incomeDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String lastDayIncomeIncomeD = null;
        String allIncomeIncomeDetai = null;
        String monthStrIncomeDetail = null;
        String nowBuyIncomeIncomeDe = null;
        String nowAllIncomeIncomeDe = null;
        String nowRewardIncomeIncom = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing inside the lock lets a concurrent setIncomeDetail set a fresh bit for
            // another pass.
            this.mDirtyFlags = 0;
        }
        IncomeDetail incomeDetail = this.mIncomeDetail;
        // With a null detail all six strings stay null, so a pass after setIncomeDetail(null)
        // hands null to every TextView.
        if (!((dirtyFlags & 3) == 0 || incomeDetail == null)) {
            nowRewardIncomeIncom = incomeDetail.getNow_reward_income();
            lastDayIncomeIncomeD = incomeDetail.getLast_day_income();
            allIncomeIncomeDetai = incomeDetail.getAll_income();
            monthStrIncomeDetail = incomeDetail.getMonthStr();
            nowBuyIncomeIncomeDe = incomeDetail.getNow_buy_income();
            nowAllIncomeIncomeDe = incomeDetail.getNow_all_income();
        }
        // Views are written only when a flag was set, so a pass with no changes keeps the current
        // text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvAllIncome, allIncomeIncomeDetai);
            TextViewBindingAdapter.setText(this.tvMonth, monthStrIncomeDetail);
            TextViewBindingAdapter.setText(this.tvNowReward, nowRewardIncomeIncom);
            TextViewBindingAdapter.setText(this.tvNowBuy, nowBuyIncomeIncomeDe);
            TextViewBindingAdapter.setText(this.tvNowAll, nowAllIncomeIncomeDe);
            TextViewBindingAdapter.setText(this.tvLastDay, lastDayIncomeIncomeD);
        }
    }

    public static ActivityIncomeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout key, otherwise a RuntimeException is thrown.
        if ("layout/activity_income_detail_0".equals(view.getTag())) {
            return new ActivityIncomeDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
