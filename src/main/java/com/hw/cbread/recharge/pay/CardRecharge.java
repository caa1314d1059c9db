package com.hw.cbread.recharge.pay;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.pay.card.JARActivity;
import com.hw.cbread.recharge.entity.BaseRecharge;

import java.util.Map;

/**
 * 银联支付：以交易流水号打开 pay.card.JARActivity，结果（pay_result）以请求码 10 回到发起的界面
 */
public class CardRecharge extends BaseRecharge {
    public static final int REQUEST_CODE = 10;

    public CardRecharge(Activity activity, String status, String payUrl, String referer) {
        super(activity, status, payUrl, referer);
    }

    @Override
    protected void onOrder(Map<String, Object> order) {
        Intent intent = new Intent(activity, JARActivity.class);
        intent.putExtra("tn", (String) order.get("tn"));
        intent.putExtra("mode", (String) order.get("mode"));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
