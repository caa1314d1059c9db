/*
 * Receives WeChat's result after a payment and turns it into user feedback. On creation it
 * registers with the SDK, which calls back onResp. A successful payment shows a toast, logs an
 * analytics event split by new versus returning user, tells the shared recharge helper, and closes
 * the screen.
 */
package com.hw.cbread.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recharge.activity.RechargeHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_results);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent reads the launching intent and calls onReq or onResp on this activity, so
        // the API has to be created first.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the intent that getIntent returns.
        setIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付回调
        if (resp.getType() == 5) {
            // Error code 0 means success. Any other code, a cancel included, takes the else
            // branch. Responses of other types leave the activity open.
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                if (UserSession.isNewUser()){
                    MobclickAgent.onEvent(this, "um_event_new_pay_success");
                } else {
                    MobclickAgent.onEvent(this, "um_event_old_pay_success");
                }
                RechargeHelper mRechargeActivity = RechargeHelper.getInstance(this);
                mRechargeActivity.notifyPaySuccess();
                finish();
            } else {
                Toast.makeText(this, getString(R.string.action_cancel), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
