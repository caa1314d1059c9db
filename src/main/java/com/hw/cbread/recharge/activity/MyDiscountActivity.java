/*
 * Lists the user's coupons in one of two modes chosen by the "entertype" extra. Mode 0 only
 * displays every coupon; any other value keeps only coupons with status "Y" and lets the user pick
 * one. loadData fetches the whole list in one request, handleResult passes it to the base class
 * and shows the empty label when nothing came back, and createAdapter builds the adapter for the
 * mode. A picked coupon is checked against the "rechargemoney" extra and confirmed in a popup; on
 * confirmation its id, value and limit go back to the caller through setResult.
 */
package com.hw.cbread.recharge.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.custompopupwindow.ConfirmPopupWindow;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.adapter.DiscountAdapter;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.entity.Discount;

import java.util.ArrayList;

public class MyDiscountActivity extends BaseRecyclerViewActivity<RechargeApi, BaseListEntity<Discount>> implements HeadBar.HeadBarListener, DiscountAdapter.OnDiscountListener {

    private HeadBar headBar;
    /**
     * Mode from the "entertype" extra: 0 shows every coupon read-only, any other value filters
     * usable coupons and enables selection; it defaults to 1.
     */
    private int entryType;
    /**
     * Holds the usable ("Y") coupons handed to the adapter in selection mode.
     */
    private ArrayList<Discount> discountList;
    private ConfirmPopupWindow popupWindow;
    private FrameLayout contentFrame;
    /**
     * Amount the caller intends to pay; a coupon is only accepted when its limit does not exceed
     * it.
     */
    private int rechargeMoney;
    private TextView emptyView;

    @Override
    public void onApiSuccess(int apiClass, Object result) {
        BaseListEntity<Discount> jsonResponse = (BaseListEntity<Discount>) result;
        handleResult(apiClass, jsonResponse);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_discount);
    }

    @Override
    protected void initView() {
        super.initView();
        headBar = (HeadBar) findViewById(R.id.headBar);
        contentFrame = (FrameLayout) findViewById(R.id.ly_content);
        emptyView = (TextView) findViewById(R.id.none_quan);

        headBar.setRightText("使用说明");
        ((TextView) headBar.findViewById(R.id.tvHeadRight)).setTextColor(getResources().getColor(R.color.primary_color));
        headBar.setHeadBarListener(this);
        // Pull-to-refresh and load-more are both switched off because the list arrives in a single
        // request.
        refreshLayout.setEnabled(false);
        entryType = getIntent().getIntExtra("entertype", 1);
        // Defaults to 0, so without this extra any coupon with a positive limit is rejected.
        rechargeMoney = getIntent().getIntExtra("rechargemoney", 0);
        recyclerView.setOnLoadMoreListener(null);
        discountList = new ArrayList<>();
    }

    @Override
    public void loadData(int page, boolean isPullDownRefresh) {
        // The page and refresh flag are ignored; the whole coupon list is requested at once.
        request(-1, ((RechargeApi) api).getUserCoupon(UserSession.getUserId(), UserSession.computeSign(), "1"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        DiscountAdapter mAdapter;
        if (entryType == 0) {
            mAdapter = new DiscountAdapter(dataList, 0);
        } else {
            // Copies only status "Y" coupons, so coupons with any other status cannot be picked.
            for (int i = 0; i < dataList.size(); i++) {
                Discount discount = (Discount) dataList.get(i);
                if ("Y".equals(discount.getStatus())) {
                    discountList.add(discount);
                }
            }
            mAdapter = new DiscountAdapter(discountList, 1);
        }
        mAdapter.setListener(this);
        return mAdapter;
    }

    @Override
    public void handleResult(int apiClass, BaseListEntity jsonResponse) {
        super.handleResult(apiClass, jsonResponse);
        // The empty label is only made visible here and is not hidden again by this class.
        if (jsonResponse.getData().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(this, InstructionsActivity.class));
    }

    @Override
    public void getApiClass() {
        // The coupon's "use now" button in display mode leads here, opening the recharge screen
        // through its intent action.
        Intent intent = new Intent("android.intent.action.cbread_recharge_money");
        startActivity(intent);
    }

    @Override
    public void onDiscountSelected(View view, final Discount discount) {
        // Example: with rechargeMoney 50 and a coupon limit of 100, the toast shows the limit and
        // no dialog opens; with a limit of 50 the dialog opens.
        if (rechargeMoney < discount.getLimit()) {
            ToastUtils.showLongToast(getString(R.string.recharge_limit, String.valueOf(discount.getLimit())));
        } else {
            showConfirmDialog(view, discount);
        }
    }

    private void showConfirmDialog(final View view, final Discount discount) {
        popupWindow = new ConfirmPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The left button confirms: the coupon id, its money parsed as an int and its
                // limit are returned, which RechargeExchangActivity reads under request code 99.
                if (v.getId() == R.id.tv_left) {
                    Intent intent = new Intent();
                    intent.putExtra("typeid", discount.getId());
                    intent.putExtra("rechargemoney", Integer.parseInt(discount.getMoney()));
                    intent.putExtra("rechargelimit", discount.getLimit());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (v.getId() == R.id.tv_right) {
                    if (view.isSelected()) {
                        view.setSelected(false);
                    }
                }
            }
        });
        popupWindow
                .setTitle("确认在本订单使用优惠券？")
                .setTitleColor("#333333")
                .setMessage("提交订单即消耗该券，取消支付将不退回")
                .setMessageColor("#666666")
                .setLeftText("确认使用")
                .setLeftTextColor("#ff6650")
                .setRightText("暂不使用")
                .setRightTextColor("#b1b1b1")
                .showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
    }
}
