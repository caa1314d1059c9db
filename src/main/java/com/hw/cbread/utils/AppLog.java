package com.hw.cbread.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLog {

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
