/*
 * Lets the user pick a recharge amount, optionally apply a coupon and start payment. loadData
 * requests the amount list and creates the PayHelper, whose success callback shows a gift popup;
 * onExchangeListLoaded fills a two-column grid from the first returned group. Tapping a grid item
 * updates selectedPayMoney and the price on the pay button, the coupon row opens the coupon
 * picker, and onActivityResult stores the returned coupon and recomputes the price. Because
 * payHelper is only created in loadData, onActivityResult, startPay and onDestroy rely on loadData
 * having run first.
 */
package com.hw.cbread.recharge.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.click.RecyclerItemClickListener;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.adapter.RechargeItemAdapter;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.entity.RechargeExchangInfo;
import com.hw.cbread.recharge.entity.RechargeMoney;
import com.hw.cbread.recharge.login.PayHelper;
import com.hw.cbread.recharge.widgets.PresentPopupWindow;

import java.util.ArrayList;

public class RechargeExchangActivity extends BaseNetActivity<RechargeApi, BaseListEntity<RechargeMoney>> {


	/**
	 * Coupon id sent with the payment; it stays "0" until a coupon is picked.
	 */
	private String discountTypeId = "0";
	private int discountMoney = 0;
	private int discountLimit = 0;
	/**
	 * Starts at "50" to match the item the adapter preselects; payAmount holds the same amount as
	 * a number, minus any coupon value.
	 */
	private String selectedPayMoney = "50";
	private int payAmount = 50;
	private static String rechargeTypeId = "35";

	RecyclerView recyclerView;
	RechargeItemAdapter exchangeAdapter;
	TextView commentText;
	RelativeLayout discountLayout;
	TextView payButton;
	TextView discountText;
	private ArrayList<RechargeExchangInfo> exchangeInfos;
	private PayHelper payHelper;

	@Override
	public void onApiSuccess(int tag, BaseListEntity<RechargeMoney> result) {
		onExchangeListLoaded(tag, result);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_rechargeexchang);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		commentText = (TextView) findViewById(R.id.tv_rechargecomment);
		discountLayout = (RelativeLayout) findViewById(R.id.ly_discount);
		payButton = (TextView) findViewById(R.id.tv_recharge);
		discountText = (TextView) findViewById(R.id.tv_usediscount);
	}

	@Override
	protected void initView() {
		discountLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent("android.intent.action.cbread_my_discount");
				intent.putExtra("entertype", 1);
				// Passing the selected amount lets the picker reject coupons whose limit is
				// higher; request code 99 is matched in onActivityResult.
				intent.putExtra("rechargemoney", Integer.parseInt(selectedPayMoney));
				startActivityForResult(intent, 99);
			}
		});
		payButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startPay(selectedPayMoney);
			}
		});
	}

	@Override
	protected void loadData() {
		request(api.getRechargeItems(UserSession.getUserId(), UserSession.computeSign(), rechargeTypeId, "1"));
		payHelper = new PayHelper(this, new PayHelper.PaySuccessListener() {
			@Override
			public void onPaySuccess(String price) {
				PresentPopupWindow presentPopupWindow = new PresentPopupWindow(RechargeExchangActivity.this,
						"35", price);
				presentPopupWindow.showAtLocation(payButton, Gravity.CENTER, 0, 0);
			}
		});
		payButton.setText("共" + payAmount + "元 立即充值");
	}

	public void onExchangeListLoaded(int tag, BaseListEntity<RechargeMoney> jsonResponse) {

		exchangeInfos = new ArrayList<>();
		// Only the first group's list is shown; an empty response or a null list gives an empty
		// grid.
		if (jsonResponse.getData().size() > 0) {
			ArrayList<RechargeExchangInfo> rechargeItems = jsonResponse.getData().get(0).getList();
			if (rechargeItems != null) {
				exchangeInfos.addAll(rechargeItems);
			}
		}

		exchangeAdapter = new RechargeItemAdapter(this, exchangeInfos);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
					exchangeAdapter.selectItem(view);
				    selectedPayMoney=exchangeInfos.get(position).getPay_money();
				    payAmount =Integer.parseInt(selectedPayMoney);
						// Example: with a coupon worth 10 and limit 50, picking 30 shows "共30元"
						// and no coupon, while picking 100 shows "共90元" and the coupon value.
						if (payAmount<discountLimit){
							payButton.setText("共" + payAmount + "元 立即充值");
							discountText.setText("未使用优惠券");
						}else {

							payButton.setText("共" + (payAmount - discountMoney) + "元 立即充值");
							if (discountMoney==0) {
								discountText.setText("未使用优惠券");
							}else {
								discountText.setText(getString(R.string.discount_money,String.valueOf(discountMoney)));
							}
						}
			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		}));

		recyclerView.setAdapter(exchangeAdapter);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//pay helper result
		payHelper.onActivityResult(requestCode, resultCode, data);

		// Every request code is passed to payHelper first; only code 99 with RESULT_OK carries a
		// coupon from MyDiscountActivity.
		if (resultCode == RESULT_OK && requestCode == 99) {
			discountTypeId = data.getStringExtra("typeid");
			discountMoney = data.getIntExtra("rechargemoney", 0);
			discountLimit = data.getIntExtra("rechargelimit", 0);
			discountText.setText(getString(R.string.discount_money, String.valueOf(discountMoney)));
			// Example: amount "50" and a coupon worth 5 give payAmount 45 on the button.
			payAmount = Integer.parseInt(selectedPayMoney) - discountMoney;
			payButton.setText("共" + payAmount + "元 立即充值");
		}
	}

	/**
	 * The payment is started with the selected amount as text, not the reduced payAmount, together
	 * with the coupon id.
	 */
	private void startPay(String money) {
		//pay helper start pay
		payHelper.startPay(money, discountTypeId);
	}

	@Override
	protected void onDestroy() {
		//free some resource
		payHelper.disconnect();
		// The pay helper is disconnected before the base class tears the activity down.
		super.onDestroy();
	}
}
