/*
 * Base for preference stores: it keeps the application context in a static field shared by every
 * subclass and wraps a SharedPreferences object in typed setters and getters. A subclass calls
 * init and then assigns mSharedPrefPreferences, which must happen before any setValue or getValue
 * call. Every setter commits at once. When a read throws, such as when the key holds another type,
 * each getter overwrites the key with the default and returns it.
 */
package com.hw.cbread.whole;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceBase {
    /**
     * Static, so each init call on any instance replaces the context that every instance sees.
     */
    protected static Context mContext = null;

    protected SharedPreferences mSharedPrefPreferences;

    /**
     * Only the application context is kept, so the stored reference is not tied to any single
     * activity.
     */
    public void init(Context context) {
        //Use application context which won't leak activities
        mContext = context.getApplicationContext();
    }

    public void setValue(String key, String value) {
        mSharedPrefPreferences.edit().putString(key, value).commit();

    }

    public void setValue(String key, int value) {
        mSharedPrefPreferences.edit().putInt(key, value).commit();

    }

    public void setValue(String key, Boolean value) {
        mSharedPrefPreferences.edit().putBoolean(key, value).commit();
    }

    public void setValue(String key, long value) {
        mSharedPrefPreferences.edit().putLong(key, value).commit();
    }

    public void setValue(String key, Float value) {
        mSharedPrefPreferences.edit().putFloat(key, value).commit();
    }

    /**
     * Example: if the key holds the String "x", getBoolean throws ClassCastException; the key is
     * rewritten as the Boolean default and that default is returned.
     */
    public Boolean getValue(String key, Boolean defaultValue) {
        try {
            return mSharedPrefPreferences.getBoolean(key, defaultValue);
        } catch (Exception e) {
            setValue(key, defaultValue);
            return defaultValue;
        }
    }

    public Float getValue(String key, Float defaultValue) {
        try {
            return mSharedPrefPreferences.getFloat(key, defaultValue);
        } catch (Exception e) {
            setValue(key, defaultValue);
            return defaultValue;
        }
    }

    public int getValue(String key, int defaultValue) {
        try {
            return mSharedPrefPreferences.getInt(key, defaultValue);
        } catch (Exception e) {
            setValue(key, defaultValue);
            return defaultValue;
        }

    }

    public long getValue(String key, long defaultValue) {
        try {
            return mSharedPrefPreferences.getLong(key, defaultValue);
        } catch (Exception e) {
            setValue(key, defaultValue);
            return defaultValue;
        }
    }

    public String getValue(String key, String defaultValue) {
        try {
            return mSharedPrefPreferences.getString(key, defaultValue);
        } catch (Exception e) {
            setValue(key, defaultValue);
            return defaultValue;
        }
    }

}
