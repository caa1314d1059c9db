// Stand-in for the HMS SDK's HuaweiPay (not the real SDK, which no registry serves): nothing is
// ever paid. HuaweiPayApi.pay answers a PayResult with status PAY_FAILED (no pay screen to open),
// and getPayResultInfoFromIntent answers a PayResultInfo with return code PAY_FAILED, no order
// and no signature; there is no hook to make it answer paid.
package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class HuaweiPay {
    /** The failure code of every stand-in answer. */
    public static final int PAY_FAILED = 30099;

    public static final Api<Void> PAY_API = new Api<Void>("HuaweiPay.API");
    public static final PayApi HuaweiPayApi = new PayApi();

    private HuaweiPay() {
    }

    public static class PayApi {
        public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq request) {
            return new PendingResult<PayResult>(new PayResult(PAY_FAILED));
        }

        public PayResultInfo getPayResultInfoFromIntent(Intent data) {
            return new PayResultInfo(PAY_FAILED, "stand-in: nothing paid");
        }
    }
}
