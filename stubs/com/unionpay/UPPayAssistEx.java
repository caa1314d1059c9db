// Stand-in for the UnionPay SDK's UPPayAssistEx (not the real SDK, which no registry serves): no
// payment is made. startPayByJAR starts the given pay activity for result (request code 10) with
// the order; the stand-in PayActivity answers "fail" in the extra "pay_result".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    public static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId,
            String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("paydata", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
