// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); the device token, the app's
// meta-data and sending the SDK's broadcasts.
package com.syvodor.push.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.syvodor.push.model.PushMessage;

import java.util.UUID;

public class PushUtils {

    /** The device's push token, made once and kept. */
    public static String getToken(Context context) {
        String token = PrefsStore.getString(context, "token");
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            PrefsStore.putString(context, "token", token);
        }
        return token;
    }

    /** A value of the application's meta-data, or "" when it has none. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the device has its token (the SDK has started here). */
    public static boolean isReady(Context context) {
        return PrefsStore.getString(context, "token") != null;
    }

    public static void send(PushMessage message) {
        Intent intent = new Intent(message.getAction());
        intent.putExtras(message.getBundle());
        message.getContext().sendBroadcast(intent);
    }
}
