// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); handles a removed package off
// the main thread.
package com.syvodor.push.receiver;

import android.content.Context;
import android.content.Intent;

class PackageRemovedThread extends Thread {
    private final PackageActionsReceiver receiver;
    private final Intent intent;
    private final Context context;

    PackageRemovedThread(PackageActionsReceiver receiver, Intent intent, Context context) {
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.handlePackageRemoved(intent, context);
    }
}
