/*
 * Keeps one shared spinner dialog for the app. showLoading creates it on first use and shows it.
 * dismissLoading closes it on the UI thread and drops the reference, so the next showLoading
 * builds a new one.
 */
package com.hw.cbread.reading.reader;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void showLoading(Context context, String message) {
        // The context and message apply only when the dialog is created, so showing again before
        // dismissal keeps the first message.
        if (dialog == null){
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
            dialog.setMessage(message);
        }
        dialog.show();
    }

    public static void dismissLoading(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null){
                    dialog.dismiss();
                }
                dialog = null;
            }
        });

    }

    /**
     * 确认arg_activity的可用性
     */
    public static boolean isActivityUsable(Activity arg_activity) {
        // Returns true only for a non-null activity that is not finishing, and logs which check
        // failed.
        if (arg_activity == null) {
            Log.d("wisely", "activity == null");
        } else {
            if (arg_activity.isFinishing()) {
                Log.d("wisely", "activity is finishing");
            } else {
                return true;
            }
        }
        return false;
    }
}
