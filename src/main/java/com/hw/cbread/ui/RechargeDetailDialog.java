/*
 * Shows six recharge amounts for one pay type code and starts a payment when one is picked.
 * onCreate sets the layout, binds the views, wires the close icon and posts the user id, sign and
 * pay type to the recharge_exchange endpoint. A successful reply fills rechargeExchangInfoList,
 * whose entries 0 to 5 feed rows 1 to 6 with price, coin and bonus labels, and only then are the
 * rows made clickable. A row click passes that entry's price to recharge, which picks the Alipay,
 * CardPay or WeChatPayment flow from the pay type code.
 */
package com.hw.cbread.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.b;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hw.cbread.R;
import com.hw.cbread.activity.pay.WeChatPayment;
import com.hw.cbread.activity.pay.alipay.Alipay;
import com.hw.cbread.activity.pay.card.CardPay;
import com.hw.cbread.entity.RechargeExchang;
import com.hw.cbread.whole.CBApplication;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The six rows are held in numbered fields rather than arrays, so changing the row count means
 * editing the fields, initPageView, onClick and handleRechargeExchangeData together.
 */
public class RechargeDetailDialog extends b implements View.OnClickListener {

    /**
     * Used both to format the label strings and as the context handed to each payment object.
     */
    private Context mContext;

    private ImageView ivDelete;

    TextView tvRechargeMoney1;
    TextView tvRechargeMoney2;
    TextView tvRechargeMoney3;
    TextView tvRechargeMoney4;
    TextView tvRechargeMoney5;
    TextView tvRechargeMoney6;

    TextView tvRechargeCoin1;
    TextView tvRechargeCoin2;
    TextView tvRechargeCoin3;
    TextView tvRechargeCoin4;
    TextView tvRechargeCoin5;
    TextView tvRechargeCoin6;

    RelativeLayout lyRechargeMoney1;
    RelativeLayout lyRechargeMoney2;
    RelativeLayout lyRechargeMoney3;
    RelativeLayout lyRechargeMoney4;
    RelativeLayout lyRechargeMoney5;
    RelativeLayout lyRechargeMoney6;

    SendMoneyTextView tvSendMoney1;
    SendMoneyTextView tvSendMoney2;
    SendMoneyTextView tvSendMoney3;
    SendMoneyTextView tvSendMoney4;
    SendMoneyTextView tvSendMoney5;
    SendMoneyTextView tvSendMoney6;
    /**
     * Pay type code given at construction; it is sent as pay_type in the request and matched
     * against "15", "17" and "19" in recharge, so it must not be null.
     */
    private String extraRechargeType;
    /**
     * Created empty in initPageView and appended to on each successful response; position i holds
     * the option shown in row i+1.
     */
    private LinkedList<RechargeExchang.RechargeExchangInfo> rechargeExchangInfoList;

    private String paytypeStr;
    /**
     * Taken from the first entry of the response and used for all six coin labels, so it must be
     * set before any getRechargeCoin call.
     */
    private String exchangeRateStr;

    /**
     * themeResId goes straight to the superclass; the view fields stay null until onCreate runs.
     */
    public RechargeDetailDialog(Context context, int themeResId, String paytype) {
        super(context, themeResId);
        mContext = context;
        extraRechargeType = paytype;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initPageView, because the findViewById calls there look up
        // views in it; loadData comes last because its reply writes to those views.
        setContentView(R.layout.dialog_rechargedetail);
        initPageView();
        initPageViewListener();
        loadData();
    }


    private void initPageView() {
        rechargeExchangInfoList = new LinkedList<>();
        ivDelete = (ImageView) findViewById(R.id.iv_delete);

        this.tvRechargeMoney1 = (TextView) findViewById(R.id.tv_recharge_money1);
        this.tvRechargeMoney2 = (TextView) findViewById(R.id.tv_recharge_money2);
        this.tvRechargeMoney3 = (TextView) findViewById(R.id.tv_recharge_money3);
        this.tvRechargeMoney4 = (TextView) findViewById(R.id.tv_recharge_money4);
        this.tvRechargeMoney5 = (TextView) findViewById(R.id.tv_recharge_money5);
        this.tvRechargeMoney6 = (TextView) findViewById(R.id.tv_recharge_money6);

        this.tvRechargeCoin1 = (TextView) findViewById(R.id.tv_recharge_coin1);
        this.tvRechargeCoin2 = (TextView) findViewById(R.id.tv_recharge_coin2);
        this.tvRechargeCoin3 = (TextView) findViewById(R.id.tv_recharge_coin3);
        this.tvRechargeCoin4 = (TextView) findViewById(R.id.tv_recharge_coin4);
        this.tvRechargeCoin5 = (TextView) findViewById(R.id.tv_recharge_coin5);
        this.tvRechargeCoin6 = (TextView) findViewById(R.id.tv_recharge_coin6);

        lyRechargeMoney1 = (RelativeLayout) findViewById(R.id.ly_recharge_money1);
        lyRechargeMoney2 = (RelativeLayout) findViewById(R.id.ly_recharge_money2);
        lyRechargeMoney3 = (RelativeLayout) findViewById(R.id.ly_recharge_money3);
        lyRechargeMoney4 = (RelativeLayout) findViewById(R.id.ly_recharge_money4);
        lyRechargeMoney5 = (RelativeLayout) findViewById(R.id.ly_recharge_money5);
        lyRechargeMoney6 = (RelativeLayout) findViewById(R.id.ly_recharge_money6);

        tvSendMoney1 = (SendMoneyTextView) findViewById(R.id.tv_send_money1);
        tvSendMoney2 = (SendMoneyTextView) findViewById(R.id.tv_send_money2);
        tvSendMoney3 = (SendMoneyTextView) findViewById(R.id.tv_send_money3);
        tvSendMoney4 = (SendMoneyTextView) findViewById(R.id.tv_send_money4);
        tvSendMoney5 = (SendMoneyTextView) findViewById(R.id.tv_send_money5);
        tvSendMoney6 = (SendMoneyTextView) findViewById(R.id.tv_send_money6);
    }

    private void initPageViewListener() {
        ivDelete.setOnClickListener(this);
    }

    /**
     * Runs from onCreate after the views are bound, so the reply always finds its labels in place.
     */
    protected void loadData() {
        loadRechargeExchangeData();
    }

    /**
     * Starts the payment for rechargeMoney with the flow matching extraRechargeType and logs a
     * matching MobclickAgent event; any other code starts no payment and logs no event.
     */
    private void recharge(String rechargeMoney) {
        if (extraRechargeType.equals("15")) {
            Alipay alipay = new Alipay(mContext, extraRechargeType, rechargeMoney, "");
            alipay.pay();
            MobclickAgent.onEvent(mContext, "recharge_alipay");
        } else if (extraRechargeType.equals("17")) {
            CardPay cardPay = new CardPay(mContext, extraRechargeType, rechargeMoney, "");
            cardPay.pay();
            MobclickAgent.onEvent(mContext, "recharge_card");
        } else if (extraRechargeType.equals("19")) {
            WeChatPayment weChatPay = new WeChatPayment(mContext, extraRechargeType, rechargeMoney, "0");
            weChatPay.pay();
            MobclickAgent.onEvent(mContext, "recharge_weixin");
        }
    }

    @Override
    public void onClick(View v) {
        // Row n reads list position n-1; the row listeners are set only after positions 0 to 5
        // have been read successfully, so the list holds them by the time a row is tapped.
        switch (v.getId()) {

            case R.id.iv_delete:
                this.dismiss();
                break;
            case R.id.ly_recharge_money1:
                recharge(rechargeExchangInfoList.get(0).getPay_money());
                break;
            case R.id.ly_recharge_money2:
                recharge(rechargeExchangInfoList.get(1).getPay_money());
                break;
            case R.id.ly_recharge_money3:
                recharge(rechargeExchangInfoList.get(2).getPay_money());
                break;
            case R.id.ly_recharge_money4:
                recharge(rechargeExchangInfoList.get(3).getPay_money());
                break;
            case R.id.ly_recharge_money5:
                recharge(rechargeExchangInfoList.get(4).getPay_money());
                break;
            case R.id.ly_recharge_money6:
                recharge(rechargeExchangInfoList.get(5).getPay_money());
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id, its signature key and the pay type, with devos fixed to "1", and tags the
     * request with this instance. On failure onError leaves the rows with their layout defaults
     * and no click listeners.
     */
    private void loadRechargeExchangeData() {
        OkHttpUtils.post().
                url("https://api.reader.example/client/recharge_exchange").
                tag(this).
                addParams("user_id", CBApplication.getCurrentUserId()).
                addParams("user_sign", CBApplication.getMd5UserSignKey()).
                addParams("pay_type", extraRechargeType).
                addParams("devos", "1").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        handleRechargeExchangeData(response);
                    }
                });
    }

    /**
     * Expects a JSON object with a boolean flag and a content string that fastjson parses into
     * RechargeExchang. A missing flag or content throws JSONException, which is only printed; a
     * false flag leaves the rows unlabelled and unclickable. The labels read entries 0 to 5, so
     * fewer than six entries throws IndexOutOfBoundsException midway, before any row listener is
     * set.
     */
    private void handleRechargeExchangeData(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            boolean flag = responseObject.getBoolean("flag");
            if (flag) {
                String contentString = responseObject.getString("content");
                RechargeExchang rechargeExchang = JSON.parseObject(contentString, RechargeExchang.class);
                rechargeExchangInfoList.addAll(rechargeExchang.getData());
                // Every option shares this one rate, read from the first entry.
                exchangeRateStr = rechargeExchangInfoList.get(0).getExchange_rate();

                tvRechargeMoney1.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(0).getPay_money()));
                tvRechargeMoney2.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(1).getPay_money()));
                tvRechargeMoney3.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(2).getPay_money()));
                tvRechargeMoney4.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(3).getPay_money()));
                tvRechargeMoney5.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(4).getPay_money()));
                tvRechargeMoney6.setText(mContext.getString(R.string.rechargetype_tips4, rechargeExchangInfoList.get(5).getPay_money()));

                // Coin labels come from getRechargeCoin, e.g. a price of "30" at a rate of "100"
                // shows 3000.
                tvRechargeCoin1.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(0).getPay_money())));
                tvRechargeCoin2.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(1).getPay_money())));
                tvRechargeCoin3.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(2).getPay_money())));
                tvRechargeCoin4.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(3).getPay_money())));
                tvRechargeCoin5.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(4).getPay_money())));
                tvRechargeCoin6.setText(mContext.getString(R.string.rechargecoin, getRechargeCoin(rechargeExchangInfoList.get(5).getPay_money())));

                // Bonus labels start at row 2; tvSendMoney1 keeps whatever text the layout gives
                // it.
                tvSendMoney2.setText(mContext.getString(R.string.recharge_send_money, rechargeExchangInfoList.get(1).getGive_money()));
                tvSendMoney3.setText(mContext.getString(R.string.recharge_send_money, rechargeExchangInfoList.get(2).getGive_money()));
                tvSendMoney4.setText(mContext.getString(R.string.recharge_send_money, rechargeExchangInfoList.get(3).getGive_money()));
                tvSendMoney5.setText(mContext.getString(R.string.recharge_send_money, rechargeExchangInfoList.get(4).getGive_money()));
                tvSendMoney6.setText(mContext.getString(R.string.recharge_send_money, rechargeExchangInfoList.get(5).getGive_money()));

                // Rows 2 to 6 get the same -30 passed to setDegrees; row 1 gets none, matching its
                // missing bonus label.
                tvSendMoney2.setDegrees(-30);
                tvSendMoney3.setDegrees(-30);
                tvSendMoney4.setDegrees(-30);
                tvSendMoney5.setDegrees(-30);
                tvSendMoney6.setDegrees(-30);

                // Rows become clickable only now, after every label is filled, so onClick never
                // indexes a list that lacks the six entries.
                lyRechargeMoney1.setOnClickListener(this);
                lyRechargeMoney2.setOnClickListener(this);
                lyRechargeMoney3.setOnClickListener(this);
                lyRechargeMoney4.setOnClickListener(this);
                lyRechargeMoney5.setOnClickListener(this);
                lyRechargeMoney6.setOnClickListener(this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both strings must parse as decimal integers, or Integer.valueOf throws
     * NumberFormatException; the result is price times rate, e.g. "6" at "100" gives 600.
     */
    private int getRechargeCoin(String payMoney) {
        return Integer.valueOf(payMoney) * Integer.valueOf(exchangeRateStr);
    }
}
