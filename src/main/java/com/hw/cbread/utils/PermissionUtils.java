package com.hw.cbread.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限工具类
 */
public class PermissionUtils {

	/**
	 * True when every one of the permissions is granted; true for none given.
	 */
	public static boolean hasSelfPermissions(Context context, String... permissions) {
		for (String permission : permissions) {
			if (!hasSelfPermission(context, permission)) {
				return false;
			}
		}
		return true;
	}

	private static boolean hasSelfPermission(Context context, String permission) {
		try {
			return ContextCompat.checkSelfPermission(context, permission)
					== PackageManager.PERMISSION_GRANTED;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * The targetSdkVersion of this app; below 23 permissions are granted at install time.
	 */
	public static int getTargetSdkVersion(Context context) {
		return context.getApplicationInfo().targetSdkVersion;
	}
}
