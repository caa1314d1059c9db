/*
 * Base for preference-backed settings: init stores the application context in a static field
 * shared by all instances, and a subclass must assign prefs after that and before any put or get.
 * Each put commits synchronously.
 */
package com.hw.cbread.reading.reader;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
	protected static Context appContext = null;
	protected SharedPreferences prefs;

	public void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public void putBoolean(String key, Boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
	
	/**
	 * If the stored value can't be read as an int, for example a string saved under that key, the
	 * key is overwritten with defValue and defValue is returned.
	 */
	public int getIntOrDefault (String key, int defValue) {
		try { 
			defValue = prefs.getInt(key, defValue); 
		} catch (Exception e) {
			// 读取失败时以默认值覆盖已存的值
			putInt(key, defValue);
		}
		
		return defValue;
	} 
}
