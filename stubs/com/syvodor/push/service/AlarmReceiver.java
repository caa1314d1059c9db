// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); on its alarm, reconnects a
// connection that is down.
package com.syvodor.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AlarmReceiver extends BroadcastReceiver {
    private final PushService service;

    AlarmReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PushService.connection != null) {
            PushService.connection.reconnect(false);
        }
    }
}
