package com.hw.cbread.utils;

import android.content.Context;
import android.util.Log;

/**
 * The older screens' log: e/i/v go to Logcat; alert also shows the message as a toast.
 */
public class AppLog {

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void alert(Context context, String msg) {
		Log.d("AppLog", String.valueOf(msg));
		AppUtils.showToast(context, msg);
	}
}
