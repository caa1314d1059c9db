// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); the state of its two download
// slots ("appInfoOne", "appInfoTwo"), each kept in preferences of that name.
package com.miverix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppInfoStore {
    private final Context context;

    public AppInfoStore(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs(String op) {
        return context.getSharedPreferences(op, Context.MODE_PRIVATE);
    }

    public String getString(String op, String key) {
        return prefs(op).getString(key, "");
    }

    public void putString(String op, String key, String value) {
        prefs(op).edit().putString(key, value).apply();
    }

    public boolean getBoolean(String op, String key) {
        return prefs(op).getBoolean(key, false);
    }

    public void putBoolean(String op, String key, boolean value) {
        prefs(op).edit().putBoolean(key, value).apply();
    }

    public long getLong(String op, String key) {
        return prefs(op).getLong(key, 0L);
    }

    public void putLong(String op, String key, long value) {
        prefs(op).edit().putLong(key, value).apply();
    }

    public void clear(String op) {
        prefs(op).edit().clear().apply();
    }
}
