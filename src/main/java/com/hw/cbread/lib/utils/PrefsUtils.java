/*
 * Stores strings, ints, longs and booleans in a single private SharedPreferences file named by
 * prefsName. Each call opens the file by name. Writers commit synchronously and return whether the
 * write succeeded. The getters without a default use null, -1, -1L and false when the key is
 * absent.
 */
package com.hw.cbread.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class PrefsUtils {

	/**
	 * This field is public and mutable. Changing it sends every later read and write to a
	 * different file, while values written earlier stay in the old one.
	 */
	public static String prefsName = "CBREAD";

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes to storage on the calling thread and reports success, unlike apply. Every
		// put method and remove follows the same pattern.
		return editor.commit();
	}

    public static String getString(Context context, String key) {
		// Returns null when the key is absent.
		return getStringOrDefault(context, key, null);
	}

	public static String getStringOrDefault(Context context, String key,
			                                String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}

	public static boolean putInt(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static int getInt(Context context, String key) {
		// The -1 default cannot be told apart from a stored -1. Call getIntOrDefault when -1 is a
		// legal value.
		return getIntOrDefault(context, key, -1);
	}

	public static int getIntOrDefault(Context context, String key,
			                          int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// If the key holds a different type, SharedPreferences throws ClassCastException rather
		// than returning the default.
		return settings.getInt(key, defaultValue);
	}

	public static boolean putLong(Context context, String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		return editor.commit();
	}
	
	public static long getLong(Context context, String key) {
		// As with getInt, a stored -1 looks the same as a missing key.
		return getLongOrDefault(context, key, -1L);
	}

	public static long getLongOrDefault(Context context, String key,
			                            long defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return settings.getLong(key, defaultValue);
	}

	public static boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean getBoolean(Context context, String key) {
		// A missing key reads as false.
		return getBooleanOrDefault(context, key, false);
	}

	public static boolean getBooleanOrDefault(Context context, String key,
			                                  boolean defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}

	public static boolean remove(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		return editor.commit();
	}
}
