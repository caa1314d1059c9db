package com.hw.cbread.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 渠道号工具类
 */
public class ChannelUtils {

	/**
	 * Manifest meta-data key that holds the channel number of this build.
	 */
	public static final String CHANNEL_KEY = "UMENG_CHANNEL";
	/**
	 * Channel of a build whose manifest names none.
	 */
	public static final String DEFAULT_CHANNEL = "0";

	/**
	 * The channel number from the application's meta-data; never null, DEFAULT_CHANNEL when
	 * absent. A numeric value is returned as its decimal text.
	 */
	public static String getChannelNo(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null) {
				Object value = metaData.get(CHANNEL_KEY);
				if (value != null && String.valueOf(value).trim().length() > 0) {
					return String.valueOf(value).trim();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return DEFAULT_CHANNEL;
	}
}
