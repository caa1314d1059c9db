// Stand-in for the Alipay SDK's PayTask (not the real SDK, which no registry serves): there is no
// Alipay here, so nothing is ever paid. pay answers at once, on the caller's thread, with the result
// string of a failed payment (resultStatus 4000); there is no hook to make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={4000};memo={stand-in: no Alipay, nothing paid};result={}";
    }
}
