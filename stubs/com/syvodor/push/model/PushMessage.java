// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); a broadcast to send: its
// action and extras.
package com.syvodor.push.model;

import android.content.Context;
import android.os.Bundle;

public class PushMessage {
    private final Context context;
    private final Bundle bundle;
    private final String action;

    public PushMessage(Context context, Bundle bundle, String action) {
        this.context = context;
        this.bundle = bundle;
        this.action = action;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getAction() {
        return action;
    }
}
