package com.hw.cbread.recharge.pay;

import android.app.Activity;

import com.hw.cbread.recharge.entity.BaseRecharge;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付：把预支付订单交给微信，结果由 wxapi.WXPayEntryActivity 接收
 */
public class WeChatRecharge extends BaseRecharge {

    public WeChatRecharge(Activity activity, String status, String payUrl, String referer) {
        super(activity, status, payUrl, referer);
    }

    @Override
    protected void onOrder(Map<String, Object> order) {
        PayReq req = new PayReq();
        req.appId = (String) order.get("appid");
        req.partnerId = (String) order.get("partnerid");
        req.prepayId = (String) order.get("prepayid");
        req.packageValue = (String) order.get("package");
        req.nonceStr = (String) order.get("noncestr");
        req.timeStamp = (String) order.get("timestamp");
        req.sign = (String) order.get("sign");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, req.appId);
        wxApi.sendReq(req);
    }
}
