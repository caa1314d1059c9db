/*
 * Shows six recharge tiles for one payment channel, fills them from a server reply, and starts a
 * payment in that channel when a tile is tapped. The channel code comes from the "rechargetype"
 * intent extra and sets the title. loadData posts to the exchange endpoint. parseExchangeResponse
 * appends the returned entries to exchangeInfos, takes the rate from the first entry, and has
 * bindPriceViews fill the tiles. onClick passes the tapped tile's pay money to startPay, which
 * picks Alipay, CardPay or WeChatPayment by the same code. onActivityResult turns a card or WeChat
 * result into a toast. The view fields are assigned by the RechargeExchangActivity_ subclass.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.activity.pay.WeChatPayment;
import com.hw.cbread.activity.pay.alipay.Alipay;
import com.hw.cbread.activity.pay.cardpay.CardPay;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.RechargeExchang;
import com.hw.cbread.recharge.widgets.SendMoneyTextView;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeExchangActivity extends BaseActivity implements View.OnClickListener {
	// 支付类型
	private String payType;
	// 汇率
	private String exchangeRate;

	/**
	 * Server entries in reply order, where index 0 to 5 feeds tile 1 to 6. It stays empty until a
	 * successful reply arrives, and onClick relies on that.
	 */
	private LinkedList<RechargeExchang.RechargeExchangInfo> exchangeInfos;

	TitleLayout titleLayout;

	/**
	 * These six tile views, and the ones below, are looked up by id in
	 * RechargeExchangActivity_.onViewChanged. They are null before setContentView.
	 */
	TextView rechargeMoneyText1;
	TextView rechargeMoneyText2;
	TextView rechargeMoneyText3;
	TextView rechargeMoneyText4;
	TextView rechargeMoneyText5;
	TextView rechargeMoneyText6;

	TextView rechargeCoinText1;
	TextView rechargeCoinText2;
	TextView rechargeCoinText3;
	TextView rechargeCoinText4;
	TextView rechargeCoinText5;
	TextView rechargeCoinText6;

	ImageView sendMoneyIcon1;
	ImageView sendMoneyIcon2;
	ImageView sendMoneyIcon3;
	ImageView sendMoneyIcon4;
	ImageView sendMoneyIcon5;
	ImageView sendMoneyIcon6;

	SendMoneyTextView sendMoneyText1;
	SendMoneyTextView sendMoneyText2;
	SendMoneyTextView sendMoneyText3;
	SendMoneyTextView sendMoneyText4;
	SendMoneyTextView sendMoneyText5;
	SendMoneyTextView sendMoneyText6;

	RelativeLayout layoutMoney1;
	RelativeLayout layoutMoney2;
	RelativeLayout layoutMoney3;
	RelativeLayout layoutMoney4;
	RelativeLayout layoutMoney5;
	RelativeLayout layoutMoney6;

	@Override
	protected void initFields() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rechargeexchang;
	}

	@Override
	protected void initView() {
		// The launching intent must carry "rechargetype", because equals is called on the value at
		// once.
		payType = this.getIntent().getStringExtra("rechargetype");
		if (payType.equals("15")) {
			titleLayout.showBack(getString(R.string.recharge_alipay_text));
		} else if (payType.equals("17")) {
			titleLayout.showBack(getString(R.string.recharge_union_text));
		} else if (payType.equals("19")) {
			titleLayout.showBack(getString(R.string.recharge_wechat_text));
		}
		// The list is created here rather than at declaration, so parseExchangeResponse and
		// onClick need initView to have run first.
		exchangeInfos = new LinkedList<RechargeExchang.RechargeExchangInfo>();
	}

	@Override
	protected void setListeners() {
		// All six tiles share this one listener, and onClick tells them apart by view id.
		layoutMoney1.setOnClickListener(this);
		layoutMoney2.setOnClickListener(this);
		layoutMoney3.setOnClickListener(this);
		layoutMoney4.setOnClickListener(this);
		layoutMoney5.setOnClickListener(this);
		layoutMoney6.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		fetchExchangeRates();
	}

	private void fetchExchangeRates() {
		// Paired with the hideLoading call in onResponse.
		showLoading();
		String url = "https://api.bookstore.example/client/recharge_exchange";
		// Sends the user id, the signed key, the channel code and devos "1". tag(this) labels the
		// request with this activity.
		OkHttpUtils.post().url(url).tag(this).addParams("user_id", CBApplication.getUserIdString())
				.addParams("user_sign", CBApplication.getMd5UserSignKey()).addParams("pay_type", payType)
				.addParams("devos", "1").build().execute(new ResponseCallback() {

					@Override
					public void onResponse(String response) {
						// The loading view is hidden before parsing, so it goes away whatever the
						// reply holds.
						hideLoading();
						parseExchangeResponse(response);
					}
				});
	}

	private void parseExchangeResponse(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			// A missing or non-boolean "flag" throws JSONException, which is caught below. The
			// user is then shown no message and the tiles stay empty.
			boolean flag = jsonObject.getBoolean("flag");
			if (flag) {
				// Here "content" arrives as a JSON string, which fastjson parses a second time
				// into RechargeExchang.
				String response_content = jsonObject.getString("content");
				RechargeExchang rechargeExchang = JSON.parseObject(response_content, RechargeExchang.class);
				// addAll appends. A later reply would add entries after the first batch, and the
				// tiles would still read indexes 0 to 5.
				exchangeInfos.addAll(rechargeExchang.getData());
				exchangeRate = exchangeInfos.get(0).getExchange_rate();
				bindPriceViews();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This needs at least six entries in exchangeInfos. With fewer, the get calls throw
	 * IndexOutOfBoundsException.
	 */
	private void bindPriceViews() {
		exchangeRate = exchangeInfos.get(0).getExchange_rate();
		rechargeMoneyText1.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(0).getPay_money()));
		rechargeMoneyText2.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(1).getPay_money()));
		rechargeMoneyText3.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(2).getPay_money()));
		rechargeMoneyText4.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(3).getPay_money()));
		rechargeMoneyText5.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(4).getPay_money()));
		rechargeMoneyText6.setText(getString(R.string.rechargetype_tips4, exchangeInfos.get(5).getPay_money()));

		// The coin amount is pay money times rate. For example, pay money "10" with rate "100"
		// shows 1000.
		rechargeCoinText1
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(0).getPay_money())));
		rechargeCoinText2
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(1).getPay_money())));
		rechargeCoinText3
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(2).getPay_money())));
		rechargeCoinText4
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(3).getPay_money())));
		rechargeCoinText5
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(4).getPay_money())));
		rechargeCoinText6
				.setText(getString(R.string.rechargecoin, convertToCoins(exchangeInfos.get(5).getPay_money())));

		sendMoneyText1.setText(getString(R.string.recharge_send_money, exchangeInfos.get(0).getGive_money()));
		sendMoneyText2.setText(getString(R.string.recharge_send_money, exchangeInfos.get(1).getGive_money()));
		sendMoneyText3.setText(getString(R.string.recharge_send_money, exchangeInfos.get(2).getGive_money()));
		sendMoneyText4.setText(getString(R.string.recharge_send_money, exchangeInfos.get(3).getGive_money()));
		sendMoneyText5.setText(getString(R.string.recharge_send_money, exchangeInfos.get(4).getGive_money()));
		sendMoneyText6.setText(getString(R.string.recharge_send_money, exchangeInfos.get(5).getGive_money()));

		sendMoneyText1.setDegrees(-30);
		sendMoneyText2.setDegrees(-30);
		sendMoneyText3.setDegrees(-30);
		sendMoneyText4.setDegrees(-30);
		sendMoneyText5.setDegrees(-30);
		sendMoneyText6.setDegrees(-30);

		// Only the exact string "0" hides the badge. INVISIBLE keeps the badge's space, so the
		// tile layout does not shift.
		if (exchangeInfos.get(0).getGive_money().equals("0")) {
			sendMoneyIcon1.setVisibility(View.INVISIBLE);
			sendMoneyText1.setVisibility(View.INVISIBLE);
		}
		if (exchangeInfos.get(1).getGive_money().equals("0")) {
			sendMoneyIcon2.setVisibility(View.INVISIBLE);
			sendMoneyText2.setVisibility(View.INVISIBLE);
		}
		if (exchangeInfos.get(2).getGive_money().equals("0")) {
			sendMoneyIcon3.setVisibility(View.INVISIBLE);
			sendMoneyText3.setVisibility(View.INVISIBLE);
		}
		if (exchangeInfos.get(3).getGive_money().equals("0")) {
			sendMoneyIcon4.setVisibility(View.INVISIBLE);
			sendMoneyText4.setVisibility(View.INVISIBLE);
		}
		if (exchangeInfos.get(4).getGive_money().equals("0")) {
			sendMoneyIcon5.setVisibility(View.INVISIBLE);
			sendMoneyText5.setVisibility(View.INVISIBLE);
		}
		if (exchangeInfos.get(5).getGive_money().equals("0")) {
			sendMoneyIcon6.setVisibility(View.INVISIBLE);
			sendMoneyText6.setVisibility(View.INVISIBLE);
		}

		// This sets the same listener that setListeners already set. setOnClickListener replaces
		// it, so each tile still has exactly one listener.
		layoutMoney1.setOnClickListener(this);
		layoutMoney2.setOnClickListener(this);
		layoutMoney3.setOnClickListener(this);
		layoutMoney4.setOnClickListener(this);
		layoutMoney5.setOnClickListener(this);
		layoutMoney6.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result intent is ignored, so no toast appears.
		if (data == null) {
			return;
		}
		// Only card and WeChat results are read here. An Alipay code ("15") produces no toast.
		if (payType.equals("17")) {
			String msg = "";
			/*
			 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
			 */
			String str = data.getExtras().getString("pay_result");
			// An unrecognized pay_result leaves msg empty, and an empty toast is still shown.
			if (str.equalsIgnoreCase("success")) {
				msg = getString(R.string.pay_true_text);

				MobclickAgent.onEvent(bs, "recharge_card_ok");
			} else if (str.equalsIgnoreCase("fail")) {
				msg = getString(R.string.pay_false_text);
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = getString(R.string.pay_cancel_text);
			}

			ToastUtils.showShort(msg);
		} else if (payType.equals("19")) {
			String respCode = data.getExtras().getString("respCode");
			String msg = new String();
			// "00" means success, "02" means cancel, and "01" and "03" both mean failure. Any
			// other code leaves msg empty.
			if (respCode.equals("00")) {
				msg = getString(R.string.pay_true_text);

				MobclickAgent.onEvent(bs, "recharge_weixin_ok");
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

	@Override
	public void onClick(View v) {
		// The amounts come with the rates: until they have come, a tile has none to pay.
		if (exchangeInfos.isEmpty()) {
			return;
		}
		// Each tile id maps to one entry index, from ly_recharge_money1 at index 0 to
		// ly_recharge_money6 at index 5.
		switch (v.getId()) {
		case R.id.ly_recharge_money1:
			startPay(exchangeInfos.get(0).getPay_money());
			break;
		case R.id.ly_recharge_money2:
			startPay(exchangeInfos.get(1).getPay_money());
			break;
		case R.id.ly_recharge_money3:
			startPay(exchangeInfos.get(2).getPay_money());
			break;
		case R.id.ly_recharge_money4:
			startPay(exchangeInfos.get(3).getPay_money());
			break;
		case R.id.ly_recharge_money5:
			startPay(exchangeInfos.get(4).getPay_money());
			break;
		case R.id.ly_recharge_money6:
			startPay(exchangeInfos.get(5).getPay_money());
			break;
		default:
			break;
		}
	}

	private int convertToCoins(String rechargeMoney) {
		// Both strings must parse as whole numbers, or Integer.valueOf throws
		// NumberFormatException. For example, "6" times "100" gives 600. The product is a plain
		// int multiply.
		return Integer.valueOf(rechargeMoney) * Integer.valueOf(exchangeRate);
	}

	private void startPay(String rechargeMoney) {
		if (payType.equals("15")) {
			// The fourth argument differs by channel. It is empty for Alipay and card, and "0" for
			// WeChat.
			Alipay alipay = new Alipay(bs, payType, rechargeMoney, "");
			alipay.pay();

			MobclickAgent.onEvent(bs, "recharge_alipay");
		} else if (payType.equals("17")) {
			CardPay cardPay = new CardPay(bs, payType, rechargeMoney, "");
			cardPay.pay();

			MobclickAgent.onEvent(bs, "recharge_card");
		} else if (payType.equals("19")) {
			WeChatPayment weChatPay = new WeChatPayment(bs, payType, rechargeMoney, "0");
			weChatPay.pay();

			MobclickAgent.onEvent(bs, "recharge_weixin");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking needs onResume and onPause to be called in pairs.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
