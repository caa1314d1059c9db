// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); its settings, kept in the
// "push_prefs" preferences; a null key or value removes the entry (null key: all of them).
package com.syvodor.push.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return key == null ? null : prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        if (key == null) {
            prefs(context).edit().clear().apply();
        } else if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }
}
