/*
 * Drives the coin recharge center. initData requests the recharge list, and onRechargeInfoLoaded
 * fills a two-column grid with the first way's amounts and lists the payment ways, showing only
 * the first until a "more" view is tapped. Choosing a way swaps the grid contents for that way's
 * amounts. Choosing an amount sets payMoney and updates the price text against the current coupon.
 * A chosen coupon comes back through onActivityResult with request code 99 and a payment result
 * with code 10; the pay button needs both a tapped amount view and a way button before it builds a
 * recharge through PayBuilder.
 */
package com.hw.cbread.recharge.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.click.RecyclerItemClickListener;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.adapter.ExchangeAdapter;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.pay.PayBuilder;
import com.hw.cbread.recharge.entity.BaseRecharge;
import com.hw.cbread.recharge.entity.RechargeExchangInfo;
import com.hw.cbread.recharge.entity.RechargeInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 充值中心
 */

public class RechargeActivity extends BaseNetActivity<RechargeApi, BaseListEntity<RechargeInfo>> implements View.OnClickListener {

    //优惠类型ID
    private String discountTypeId = "0";

    //点卷数量列表
    RecyclerView rechargeList;

    //充值方式按钮
    private ImageView selectedWayButton;

    /**
     * Grid cell last tapped, whose tag holds the RechargeExchangInfo that onClick reads. It is
     * null until an amount is tapped and is reset to null on every way switch.
     */
    private View selectedExchangeView;

    /**
     * Position of the checked amount. Starting at 1 marks the second grid cell, so the first way
     * must offer at least two amounts.
     */
    private int selectedExchangeIndex = 1;

    /**
     * All payment ways from the response, in response order; the grid's exchangeList is refilled
     * from one of them on each way switch.
     */
    private ArrayList<RechargeInfo> rechargeInfoList;

    // 选择充值的类型
    LinearLayout rechargeWayContainer;

    //充值
    TextView payButton;

    //兑换金额列表适配器
    ExchangeAdapter exchangeAdapter;

    //优惠卷跳转
    RelativeLayout discountLayout;

    //使用优惠卷金额
    TextView discountText;

    //支付金额
    private int payMoney;

    //优惠金额
    private int discountMoney = 0;

    //优惠卷限制充值
    private int discountLimit = 0;

    //公益跳转
    private String commonwealUrl;

    /**
     * Backing list of exchangeAdapter. It is cleared and refilled in place, so the adapter keeps
     * working on the same list object.
     */
    private ArrayList<RechargeExchangInfo> exchangeList;

    @Override
    public void onApiSuccess(int url, BaseListEntity<RechargeInfo> result) {
        BaseListEntity<RechargeInfo> wrapper = result;
        onRechargeInfoLoaded(url, wrapper);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_recharge);
        rechargeList = (RecyclerView) findViewById(R.id.lv_recharge);
        rechargeWayContainer = (LinearLayout) findViewById(R.id.ly_recharge);
        payButton = (TextView) findViewById(R.id.tv_recharge);
        discountLayout = (RelativeLayout) findViewById(R.id.ly_discount);
        discountText = (TextView) findViewById(R.id.tv_usediscount);
        // Records an analytics event each time the views are set up.
        MobclickAgent.onEvent(this, "um_event_recharge_view");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Both lists are created before the request so that the response handler can append to
        // them.
        exchangeList = new ArrayList<>();
        rechargeInfoList = new ArrayList<>();

        //请求网络
        request(api.getRechargeList(UserSession.getUserId(), UserSession.computeSign(), "1"));

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://m.books.example/commonweal?").append("is_app=1");

        commonwealUrl = stringBuilder.toString();
        payButton.setOnClickListener(this);

    }


    /**
     * Appends to the lists created in initData rather than replacing them, so it expects one
     * response per screen.
     */
    public void onRechargeInfoLoaded(int url, BaseListEntity<RechargeInfo> result) {
        //充值信息列表
        rechargeInfoList.addAll(result.getData());
        //兑换金额列表
        exchangeList.addAll(result.getData().get(0).getList());
        // Pre-checks the amount at selectedExchangeIndex (initially the second) before the adapter
        // first binds the list.
        exchangeList.get(selectedExchangeIndex).setIscheck(true);
        exchangeAdapter = new ExchangeAdapter(this, exchangeList);

        // RecyclerView positions index exchangeList directly because the adapter is built on that
        // same list.
        rechargeList.addOnItemTouchListener(new RecyclerItemClickListener(this, rechargeList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                selectedExchangeIndex = position;
                // Re-tapping the current cell goes through the first branch and simply keeps that
                // cell selected.
                if (selectedExchangeView == null || selectedExchangeView == view) {

                    //单选按钮第一次被点击时
                    selectedExchangeView = view;

                    selectedExchangeView.findViewById(R.id.ly_recharge_money).setSelected(true);

                    selectedExchangeView.setTag(exchangeList.get(position));

                } else {
                    selectedExchangeView.findViewById(R.id.ly_recharge_money).setSelected(false);
                    selectedExchangeView = view;
                    selectedExchangeView.findViewById(R.id.ly_recharge_money).setSelected(true);
                    selectedExchangeView.setTag(exchangeList.get(position));
                }
                // pay_money must parse as an int, or NumberFormatException is thrown. Example:
                // with discountLimit 30 and discountMoney 5, tapping a 20 cell shows 共20元 with no
                // coupon, and tapping a 50 cell shows 共45元.
                payMoney = Integer.parseInt(exchangeList.get(position).getPay_money());
                //金额检测是否能够使用优惠卷
                if (payMoney < discountLimit) {
                    payButton.setText("共" + payMoney + "元 立即充值");
                    discountText.setText("未使用优惠券");
                } else {
                    //金额检测是否能够使用优惠卷
                    payButton.setText("共" + (payMoney - discountMoney) + "元 立即充值");
                    if (discountMoney == 0) {
                        discountText.setText("未使用优惠券");
                    } else {
                        discountText.setText(getString(R.string.discount_money, String.valueOf(discountMoney)));
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                return;
            }
        }));

        // Second selection path, through the adapter's own callback. It updates payMoney and the
        // price the same way, but it does not tag the view and leaves the coupon text unchanged
        // when discountMoney is 0.
        exchangeAdapter.setOnExchangeClickListener(new ExchangeAdapter.OnExchangeClickListener() {
            @Override
            public void onExchangeClick(View view, RechargeExchangInfo info) {

                selectedExchangeView = view;
                payMoney = Integer.parseInt(info.getPay_money());

                //金额检测是否能够使用优惠卷
                if (payMoney < discountLimit) {
                    payButton.setText("共" + payMoney + "元 立即充值");
                    discountText.setText("未使用优惠券");
                } else {
                    //金额检测是否能够使用优惠卷
                    payButton.setText("共" + (payMoney - discountMoney) + "元 立即充值");
                    if (discountMoney != 0) {
                        discountText.setText(getString(R.string.discount_money, String.valueOf(discountMoney)));
                    }
                }
            }
        });

        rechargeList.setAdapter(exchangeAdapter);
        rechargeList.setLayoutManager(new GridLayoutManager(this, 2));
        discountLayout.setOnClickListener(this);

        // Way rows are built last because their click handlers call notifyDataSetChanged on the
        // adapter created above.
        showMoreWays();
    }


    /**
     * Only way 0 is added at first. The "more" view hides itself on tap and appends ways 1 to
     * size-1 after it; size is captured here, at build time.
     */
    private void showMoreWays() {


        final int size = rechargeInfoList.size();
        addRechargeWays(0, 1);

        View tvMore = LayoutInflater.from(this).inflate(R.layout.tv_more_recharge, null);

        rechargeWayContainer.addView(tvMore);

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                v.setVisibility(View.GONE);

                if (size > 1) {
                    addRechargeWays(1, size);
                }

            }
        });

    }

    /**
     * Adds rows for ways from index up to size, with size exclusive; for example, (0, 1) adds just
     * the first way.
     */
    private void addRechargeWays(final int index, final int size) {

        for (int i = index; i < size; i++) {

            final int flag = i;

            final RechargeInfo info = rechargeInfoList.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.item_recharge_select, null);

            // Only these three literal ids set an icon; any other id keeps the layout's default
            // image.
            if ("19".equals(info.getId())) {
                ((ImageView) view.findViewById(R.id.iv_rechargeway)).setImageResource(R.mipmap.recharge_wechat);
            } else if ("15".equals(info.getId())) {
                ((ImageView) view.findViewById(R.id.iv_rechargeway)).setImageResource(R.mipmap.recharge_alipay);
            } else if ("17".equals(info.getId())) {
                ((ImageView) view.findViewById(R.id.iv_rechargeway)).setImageResource(R.mipmap.recharge_union);
            }

            ((TextView) view.findViewById(R.id.tv_payname)).setText(info.getName());

            final ImageView btn = (ImageView) view.findViewById(R.id.selector_recharge);

            LinearLayout ly = (LinearLayout) view.findViewById(R.id.ly_recharge_select);
            ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves the selection to this way's button and tags it with its RechargeInfo
                    // for onClick.
                    if (selectedWayButton == null || selectedWayButton == btn) {

                        //单选按钮第一次被点击时
                        selectedWayButton = btn;
                        selectedWayButton.setSelected(true);
                        selectedWayButton.setTag(info);

                    } else {

                        selectedWayButton.setSelected(false);
                        selectedWayButton = btn;
                        selectedWayButton.setSelected(true);
                        selectedWayButton.setTag(info);

                    }
                    //充值方式列表
                    exchangeList.clear();
                    // The old amount cell is deselected and forgotten because its data is
                    // replaced, so an amount must be tapped again before paying.
                    if (selectedExchangeView != null) selectedExchangeView.findViewById(R.id.ly_recharge_money).setSelected(false);
                    selectedExchangeView = null;
                    //兑换金额列表
                    exchangeList.addAll(rechargeInfoList.get(flag).getList());
                    // The check mark stays at the same position in the new way's list; if that
                    // list is shorter, no item is checked.
                    for (int i = 0; i < exchangeList.size(); i++) {

                        RechargeExchangInfo rechargeExchangInfo = exchangeList.get(i);
                        if (i == selectedExchangeIndex) {
                            rechargeExchangInfo.setIscheck(true);
                        } else {
                            rechargeExchangInfo.setIscheck(false);

                        }
                    }

                    exchangeAdapter.notifyDataSetChanged();

                }
            });

            // The first way starts selected so that a way button is set once the rows exist.
            if (i == 0) {
                selectedWayButton = btn;
                selectedWayButton.setSelected(true);
                selectedWayButton.setTag(info);
            }

            rechargeWayContainer.addView(view);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == payButton && selectedExchangeView != null && selectedWayButton != null) {
            // Shown before paying and dismissed if no recharge is created or when the result returns in onActivityResult.
            PayManager window = PayManager.getInstance(this);
            window.show(getCurrentFocus());
            //兑换信息
            RechargeExchangInfo exchangInfo = (RechargeExchangInfo) selectedExchangeView.getTag();
            //支付方式
            RechargeInfo info = (RechargeInfo) selectedWayButton.getTag();
            // Rewrites the amount's pay URL to carry the coupon type: the text before the first
            // ".html" match, then /yh_id/, the type id and ".html". Example: "pay/30.html" with
            // discountTypeId "0" becomes "pay/30/yh_id/0.html".
            String payUrl = exchangInfo.getWxpay_url().split(".html")[0] + "/yh_id" + "/" + discountTypeId + ".html";
            // The amount's pay_type is passed as the way id; the selected way contributes only its
            // status.
            BaseRecharge recharge = new PayBuilder()
                    .createRecharge(this, exchangInfo.getPay_type(), info.getStatus(), payUrl, exchangInfo.getReferer());
            if (recharge != null) {
                // Passes the undiscounted pay_money string, "0" as the third argument and the
                // coupon type id.
                recharge.pay(exchangInfo.getPay_type(), exchangInfo.getPay_money(), "0", discountTypeId);
            } else {
                window.dismiss();
            }

        } else if (view == discountLayout && selectedExchangeView != null) {
            // Opens the coupon screen with entry type 1 and the selected amount as an int; its
            // choice returns under request code 99.
            RechargeExchangInfo exchangInfo = (RechargeExchangInfo) selectedExchangeView.getTag();
            Intent intent = new Intent("android.intent.action.cbread_my_discount");
            intent.putExtra("entertype", 1);
            intent.putExtra("rechargemoney", Integer.parseInt(exchangInfo.getPay_money()));
            startActivityForResult(intent, 99);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results are handled, so a canceled coupon pick keeps the previous coupon values.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 99) {
                // Stores the chosen coupon and recomputes the price at once, while the new limit
                // is first checked on the next amount tap. Example: payMoney 50 and a
                // rechargemoney of 5 give 共45元.
                discountTypeId = data.getStringExtra("typeid");
                discountMoney = data.getIntExtra("rechargemoney", 0);
                discountLimit = data.getIntExtra("rechargelimit", 0);
                discountText.setText(getString(R.string.discount_money, String.valueOf(discountMoney)));
                int resultpay = payMoney - discountMoney;
                payButton.setText("共" + resultpay + "元 立即充值");
            } else if (requestCode == 10) {
                String msg = "";
                // Maps pay_result to a toast message, ignoring case. Any other value leaves msg
                // empty and shows an empty toast, and a missing pay_result throws on
                // equalsIgnoreCase.
                String resultCode1 = data.getExtras().getString("pay_result");
                PayManager window = PayManager.getInstance(this);
                window.dismiss();

                if (resultCode1.equalsIgnoreCase("success")) {
                    msg = "支付成功";
                } else if (resultCode1.equalsIgnoreCase("fail")) {
                    msg = "支付失败";
                } else if (resultCode1.equalsIgnoreCase("cancel")) {
                    msg = "支付取消";
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
