// Stand-in for the WeChat open SDK's WXAPIFactory (not the real SDK, which no registry serves):
// there is no WeChat here, so nothing is ever paid. handleIntent answers an intent that carries a
// WeChat command type (extra "_wxapi_command_type", 5 for a payment) with a failed response of that
// type (errCode ERR_COMM), and ignores any other intent (returns false, calls nothing). sendReq
// answers as WeChat does after a request, by starting the app's <package>.wxapi.WXPayEntryActivity
// (for a payment) or .wxapi.WXEntryActivity with the request's command type, which handleIntent then
// answers as failed.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                String entry = req.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
                Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + entry);
                intent.putExtra("_wxapi_command_type", req.getType());
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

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
