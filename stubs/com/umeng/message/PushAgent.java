// Stand-in for the umeng push SDK's PushAgent (not the real SDK, which no registry serves): it
// registers with no push service and delivers no message; it only keeps what it is given.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private boolean debugMode;
    private boolean enabled;
    private boolean started;
    private UHandler messageHandler;
    private UHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageHandler(UHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** Notes the start; no statistics are sent. */
    public void onAppStart() {
        started = true;
    }

    /** Marks push as enabled; no registration with a push service happens. */
    public void enable() {
        enabled = true;
    }

    /** Test hook: whether enable() was called. */
    public boolean isEnabledForTest() {
        return enabled;
    }
}
