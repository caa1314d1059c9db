/*
 * Counts down on a button: start disables it and shows the remaining seconds in parentheses on
 * each tick, and at the end the button is re-enabled, its default text restored and the optional
 * finish listener called.
 */
package com.hw.cbread.ui;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Button倒计时
 */
public class CountDownButton {

    private OnFinishListener listener;

    private Button button;

    private CountDownTimer countDownTimer;

    public CountDownButton(final Button button, final String defaultString, final String unitString, int countdownSeconds, int intervalSeconds) {
        this.button = button;
        // Ticks fire 10 ms early and onTick adds 15 ms before dividing, so a value just under a
        // whole second rounds up: with 60 and 1, a tick at 58990 ms shows 59.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, intervalSeconds * 1000-10) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText("(" + (millisUntilFinished+15) / 1000 + unitString + ")");
            }

            @Override
            public void onFinish() {
                //计时结束
                button.setEnabled(true);
                button.setText(defaultString);
                if (listener != null) listener.finish();
            }
        };
    }

    public void start() {
        //计时开始
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }

}
