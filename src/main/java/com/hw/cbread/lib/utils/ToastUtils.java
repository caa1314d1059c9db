/*
 * Shows toasts through the application context from UserSession, so callers need no Context. The
 * show, showShort and showLong aliases forward to the short- or long-duration variants.
 */
package com.hw.cbread.lib.utils;

import android.widget.Toast;

import com.hw.cbread.lib.UserSession;

/**
 * 显示提示的工具类
 */
public class ToastUtils {

	public static void showToastResource(int resId) {
		// resId must name a string resource. Toast resolves it, and an unknown id throws
		// Resources.NotFoundException.
		Toast.makeText(UserSession.getAppContext(), resId, Toast.LENGTH_SHORT)
				.show();
	}
	public static void showToast(String args) {
		Toast.makeText(UserSession.getAppContext(), args, Toast.LENGTH_SHORT)
				.show();
	}
	public static void showLongToast(String args) {
		Toast.makeText(UserSession.getAppContext(), args, Toast.LENGTH_LONG)
				.show();
	}
	public static void show(String args) {
		showToast(args);
	}
	public static void showShort(String args) {
		showToast(args);
	}
	public static void showShort(int resId) {
		showToastResource(resId);
	}
	public static void showLong(String args) {
		showLongToast(args);
	}
}
