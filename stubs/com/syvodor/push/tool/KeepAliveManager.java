// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); a repeating alarm (action
// "repeating", every five minutes) to CheckConnectRecevier, which checks the connection.
package com.syvodor.push.tool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class KeepAliveManager {
    private static final long INTERVAL = 5 * 60 * 1000L;
    private final Context context;
    private PendingIntent pending;

    public KeepAliveManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start() {
        Intent intent = new Intent("repeating").setClassName(context, "com.syvodor.push.receiver.CheckConnectRecevier");
        pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL, pending);
    }

    public void stop() {
        if (pending != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pending);
            pending = null;
        }
    }
}
