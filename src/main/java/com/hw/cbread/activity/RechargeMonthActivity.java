/*
 * Lists the payment channels returned by the server under a fixed header, and pays with the one
 * the user taps. The amount and coin type arrive as intent extras and are passed unchanged to
 * Alipay, CardPay or WeChatPayment, chosen by the tapped entry's code ("15", "17" or "19"). The
 * tapped code is kept in payType, so onActivityResult can show a card or WeChat result as a toast.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.adapter.RechargeTypeAdapter;
import com.hw.cbread.activity.pay.WeChatPayment;
import com.hw.cbread.activity.pay.alipay.Alipay;
import com.hw.cbread.activity.pay.cardpay.CardPay;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.RechargeType;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择直接支付类型的界面
 */
public class RechargeMonthActivity extends BaseActivity {

	/**
	 * The adapter holds the same payTypes list, so appending to it and calling
	 * notifyDataSetChanged refreshes the rows.
	 */
	RechargeTypeAdapter adapter;
	// 支付类型
	private String payType;
	// 充值金额
	String rechargeMoney;
	// 充值账币类型
    String rechargeCoinType;

	LinkedList<RechargeType.RechargeTypeInfo> payTypes;
	
	TitleLayout titleLayout;
	PullToRefreshListView listView;

	@Override
	protected void initFields() {
		// Neither extra is checked here. Whatever the intent holds, null included, goes straight
		// to the payment object.
		rechargeMoney = this.getIntent().getStringExtra("rechargemoney");
        rechargeCoinType=this.getIntent().getStringExtra("rechargecointype");
		payTypes = new LinkedList<RechargeType.RechargeTypeInfo>();
		adapter = new RechargeTypeAdapter(bs, payTypes);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.refreshlist_with_title;
	}

	@Override
	protected void initView() {
		titleLayout.showBack(getString(R.string.pay));
		
		View headView = LayoutInflater.from(bs).inflate(
				R.layout.list_rechargemoney_header, null);
		// The header is added before setAdapter, which older ListView versions require.
		// isSelectable false keeps the header from being clicked.
		listView.getRefreshableView().addHeaderView(headView, null, false);
		listView.setAdapter(adapter);
		listView.getRefreshableView().setDivider(null);
		// DISABLED turns off pull-to-refresh, so the list is filled once by loadData.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
	}

	@Override
	protected void setListeners() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// parent.getAdapter() is the header-wrapping adapter, so its getItem accounts for
				// the header row in position.
				RechargeType.RechargeTypeInfo rechargeTypeInfo = (RechargeType.RechargeTypeInfo) parent
						.getAdapter().getItem(position);
				// Stored in the field, not kept local, so onActivityResult can branch on the
				// channel that was last started.
				payType = rechargeTypeInfo.getPay_type();
				startPayment(payType, rechargeMoney,rechargeCoinType);
			}
		});
	}

	@Override
	protected void loadData() {
		fetchPayTypes();
	}

	private void fetchPayTypes() {
		showLoading();
		String url = "https://api.bookstore.example/client/recharge_type";
		OkHttpUtils.post().url(url).tag(this)
				.addParams("user_id", CBApplication.getUserIdString())
				.addParams("user_sign", CBApplication.getMd5UserSignKey())
				.addParams("devos", "1").build()
				.execute(new ResponseCallback() {

					@Override
					public void onResponse(String response) {
						hideLoading();
						parseTypeResponse(response);
					}
				});
	}

	private void parseTypeResponse(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			boolean flag = jsonObject.getBoolean("flag");
			if (flag) {
				// Here "content" is a JSON object rather than a string, so it is turned back into
				// text for fastjson.
				JSONObject responseContentObject = jsonObject
						.getJSONObject("content");
				RechargeType rechargeType = JSON.parseObject(
						responseContentObject.toString(), RechargeType.class);
				// Appends to the adapter's list, so a repeated reply would list the channels
				// twice.
				payTypes.addAll(rechargeType.getData());
				adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void startPayment(String payType, String rechargeMoney,String cointype) {
		if (payType.equals("15")) {
			Alipay alipay = new Alipay(bs, payType, rechargeMoney,cointype);
			alipay.pay();

			MobclickAgent.onEvent(bs,"recharge_alipay");
		} else if (payType.equals("17")) {
			CardPay cardPay = new CardPay(bs, payType, rechargeMoney,cointype);
			cardPay.pay();
			
			MobclickAgent.onEvent(bs,"recharge_card");
		} else if (payType.equals("19")) {
			WeChatPayment weChatPay = new WeChatPayment(bs, payType,
					rechargeMoney, cointype);
			weChatPay.pay();
			
			MobclickAgent.onEvent(bs,"recharge_weixin");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		// payType is set only by a list tap, so this relies on a payment having been started from
		// this screen.
		if (payType.equals("17")) {
			String msg = "";
			/*
			 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				msg = getString(R.string.pay_true_text);

				MobclickAgent.onEvent(bs,"recharge_card_ok");
			} else if (str.equalsIgnoreCase("fail")) {
				msg = getString(R.string.pay_false_text);
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = getString(R.string.pay_cancel_text);
			}

			ToastUtils.showShort(msg);
		} else if (payType.equals("19")) {
			String respCode = data.getExtras().getString("respCode");
			String msg = new String();
			// "00" means success and "02" means cancel, while "01" and "03" both mean failure. Any
			// other code gives an empty toast.
			if (respCode.equals("00")) {
				msg = getString(R.string.pay_true_text);
				MobclickAgent.onEvent(bs,"recharge_weixin_ok");
			} else if (respCode.equals("02")) {
				msg = getString(R.string.pay_cancel_text);
			} else if (respCode.equals("01")) {
				msg = getString(R.string.pay_false_text);
			} else if (respCode.equals("03")) {
				msg = getString(R.string.pay_false_text);
			}
			ToastUtils.showShort(msg);
		}
	}

}
