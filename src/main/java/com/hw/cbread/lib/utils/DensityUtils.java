package com.hw.cbread.lib.utils;

import android.content.Context;

/**
 * 屏幕密度转换工具类
 */
public class DensityUtils {

	/**
	 * dp to pixels at the display density, rounded to the nearest pixel (half away from zero).
	 * Example: 10 dp at density 1.5 gives 15, -14 dp at density 2 gives -28.
	 */
	public static int dp2px(Context context, float dpValue) {
		float px = dpValue * context.getResources().getDisplayMetrics().density;
		return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
	}

	public static int dip2px(Context context, float dipValue) {
		return dp2px(context, dipValue);
	}

	public static int dipToPx(Context context, float dipValue) {
		return dp2px(context, dipValue);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dp2px(context, dpValue);
	}

	public static int toPx(Context context, float dpValue) {
		return dp2px(context, dpValue);
	}

	/**
	 * Pixels to dp, rounded the same way.
	 */
	public static int px2dp(Context context, float pxValue) {
		float dp = pxValue / context.getResources().getDisplayMetrics().density;
		return (int) (dp >= 0 ? dp + 0.5f : dp - 0.5f);
	}
}
