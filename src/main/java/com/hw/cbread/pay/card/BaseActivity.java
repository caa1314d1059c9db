package com.hw.cbread.pay.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 银联支付的界面基类：以启动时带来的交易流水号（tn）和环境（mode）调起支付控件，
 * 控件的结果（pay_result：success、fail、cancel）原样交回启动本界面的界面后结束
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPay(this, getIntent().getStringExtra("tn"), getIntent().getStringExtra("mode"));
    }

    /**
     * 调起支付控件，其结果回到 act 的 onActivityResult
     */
    public abstract void startPay(Activity act, String tn, String mode);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
