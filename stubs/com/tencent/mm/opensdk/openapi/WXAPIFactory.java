// Stand-in for the WeChat open SDK's WXAPIFactory (not the real SDK, which no registry serves):
// there is no WeChat here, so nothing is ever paid. handleIntent answers an intent that carries a
// WeChat command type (extra "_wxapi_command_type", 5 for a payment) with a failed response of that
// type (errCode ERR_COMM), and ignores any other intent (returns false, calls nothing).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                final int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
                if (type == 0 || handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = BaseResp.ERR_COMM;
                resp.errStr = "stand-in: no WeChat, nothing paid";
                handler.onResp(resp);
                return true;
            }
        };
    }
}
