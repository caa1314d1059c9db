package com.hw.cbread.recharge.pay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.activity.RechargeHelper;
import com.hw.cbread.recharge.entity.BaseRecharge;

import java.util.Map;

/**
 * 支付宝支付：在后台线程把订单交给支付宝，按 resultStatus 提示结果（9000 成功，6001 取消）
 */
public class AlipayRecharge extends BaseRecharge {

    public AlipayRecharge(Activity activity, String status, String payUrl, String referer) {
        super(activity, status, payUrl, referer);
    }

    @Override
    protected void onOrder(Map<String, Object> order) {
        final String orderInfo = (String) order.get("order_info");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(resultStatus(result));
                    }
                });
            }
        }).start();
    }

    private void onPayResult(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            Toast.makeText(activity, R.string.pay_true_text, Toast.LENGTH_SHORT).show();
            RechargeHelper.getInstance(activity).notifyPaySuccess();
        } else if ("6001".equals(resultStatus)) {
            Toast.makeText(activity, R.string.pay_cancel_text, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.pay_false_text, Toast.LENGTH_SHORT).show();
        }
    }

    /** 支付宝结果 "resultStatus={9000};memo={...};result={...}" 中的 resultStatus */
    static String resultStatus(String result) {
        if (result == null) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={")) {
                return part.substring("resultStatus={".length(), part.lastIndexOf('}'));
            }
        }
        return "";
    }
}
