/*
 * Runs the Wi-Fi book transfer screen. setLayout starts TransferService and registers this
 * activity as its upload callback. When Wi-Fi is connected it shows the http address built from
 * the Wi-Fi IP and the Defaults port. Each completed upload increments a counter and posts it to a
 * handler, which hides the address and shows the count with a check icon. onRestart starts the
 * service again and refreshes the address, and onDestroy stops the service and drops pending
 * messages.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.service.TransferService;
import com.hw.cbread.service.callback.TransferCallback;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.utils.Defaults;
import com.hw.cbread.utils.NetworkUtils;

import java.lang.ref.WeakReference;

/**
 * Wifi传书
 */

public class WifiTransferActivity extends BaseActivity implements TransferCallback {

    private TextView addressView;
    private TextView tipsView;
    private int uploadCount = 0;
    /**
     * The handler is created when the activity is constructed, so it runs on the main thread's
     * looper.
     */
    UiHandler handler = new UiHandler(this);

    @Override
    protected void setLayout() {
        AppUtils.init(this);
        setContentView(R.layout.activity_wifitransfer);
        addressView = (TextView) findViewById(R.id.tv_address);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        showServerAddress();
        TransferService.start();
        TransferService.getInstance().registerCallback(this);
    }

    @Override
    protected void initData() {

    }

    private void showServerAddress() {
        if (NetworkUtils.isWifiConnected(this)) {
            String address = "http://" + NetworkUtils.getConnectWifiIp(this) + ":" + Defaults.getPort();
            addressView.setText(address);
        } else {
            // Without a Wi-Fi connection no address is shown, only a hint to put the phone and the
            // computer on the same network.
            addressView.setText("请确保手机与电脑在同一网段");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TransferService.start();
        showServerAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TransferService.stop();
        // Clears queued count messages so that none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onUploadCompleted() {
        uploadCount++;
        Message message = new Message();
        // The running total is carried in what, so after three uploads the handler receives 3.
        message.what = uploadCount;
        handler.sendMessage(message);
    }

    private static class UiHandler extends Handler {
        /**
         * A weak reference lets queued messages exist without keeping the activity alive.
         */
        private WeakReference<Context> activityRef;

        public UiHandler(Context context) {
            activityRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            WifiTransferActivity measureActivity = (WifiTransferActivity) activityRef.get();
            Drawable drawableLeft = ContextCompat.getDrawable(measureActivity, R.mipmap.iv_strans_check);
            // setCompoundDrawables uses the drawable's own bounds, so they are set here to its
            // minimum size.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            measureActivity.addressView.setVisibility(View.GONE);
            measureActivity.tipsView.setText("已上传" + msg.what + "本");
            measureActivity.tipsView.setCompoundDrawablePadding(10);
            measureActivity.tipsView.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }
}
