// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); on a connectivity change with
// a network, connects again.
package com.syvodor.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvodor.push.receiver.CheckConnectRecevier;

class ConnectReceiver extends BroadcastReceiver {
    private final PushService service;

    ConnectReceiver(PushService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (CheckConnectRecevier.isNetworkAvailable(context)) {
            service.startSocketConnect();
        }
    }
}
