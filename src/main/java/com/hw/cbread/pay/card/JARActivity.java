/*
 * Overrides startPay to pass the activity, tn and mode to UPPayAssistEx.startPayByJAR, along with
 * PayActivity.class and two null arguments.
 */
package com.hw.cbread.pay.card;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class JARActivity extends BaseActivity {


	@Override
	public void startPay(Activity act, String tn, String mode) {
		UPPayAssistEx.startPayByJAR(act, PayActivity.class, null, null,
				tn, mode);
	}

}
