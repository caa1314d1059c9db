package com.hw.cbread.recharge.pay;

import android.app.Activity;

import com.hw.cbread.recharge.entity.BaseRecharge;

/**
 * 按充值方式创建支付：19 微信，15 支付宝，17 银联；其他方式返回 null
 */
public class PayBuilder {
    public static final String WECHAT = "19";
    public static final String ALIPAY = "15";
    public static final String UNIONPAY = "17";

    public BaseRecharge createRecharge(Activity activity, String wayId, String status, String payUrl, String referer) {
        if (WECHAT.equals(wayId)) {
            return new WeChatRecharge(activity, status, payUrl, referer);
        } else if (ALIPAY.equals(wayId)) {
            return new AlipayRecharge(activity, status, payUrl, referer);
        } else if (UNIONPAY.equals(wayId)) {
            return new CardRecharge(activity, status, payUrl, referer);
        }
        return null;
    }
}
