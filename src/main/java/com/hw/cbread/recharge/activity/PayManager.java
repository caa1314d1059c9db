package com.hw.cbread.recharge.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hw.cbread.recharge.R;

/**
 * 支付进行中的提示窗：每个界面一个，支付开始时显示，支付成功后关闭
 */
public class PayManager {
    private static PayManager instance;

    private final Activity activity;
    private final PopupWindow window;

    private PayManager(Activity activity) {
        this.activity = activity;
        View content = LayoutInflater.from(activity).inflate(R.layout.pop_pay_waiting, null);
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
    }

    public static PayManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PayManager(activity);
        }
        return instance;
    }

    /**
     * 在界面中央显示；anchor 为空时（界面上没有获得焦点的控件）以界面的根视图定位
     */
    public void show(View anchor) {
        View parent = anchor != null ? anchor : activity.getWindow().getDecorView();
        if (!window.isShowing()) {
            window.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
