/*
 * Posts an ongoing version-update notification whose text is the caller's preformatted progress
 * string.
 */
package com.hw.cbread.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.hw.cbread.R;

public class NotifyHelper {
    public static void notifyProgress(Context context, float progress, float total, String formatProgress) {
        // The large icon bitmap is decoded from resources again on every call.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setOngoing(true).setContentText(formatProgress)
                .setContentTitle(context.getApplicationContext().getString(R.string.version_update))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                .setSmallIcon(R.mipmap.icon);
        Notification notification = builder.build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Always uses id 0, so each call replaces the previous notification instead of adding
        // another, and repeated progress calls update a single entry.
        manager.notify(0, notification);
    }
}
