// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); shows a download offer as a
// notification (its title, message and app name); tapping it opens the download address. Nothing
// is downloaded or installed here.
package com.syvodor.push.tool;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.syvodor.push.model.DownloadNotification;

public class DownloadManager {
    private static final String CHANNEL = "push_download";

    public void show(DownloadNotification dn) {
        Context context = dn.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, dn.getTitle(), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(dn.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(dn.getTitle())
                .setContentText(dn.getMessage())
                .setSubText(dn.getAppName())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        manager.notify(dn.getUrl().hashCode(), builder.build());
    }
}
