// Stand-in for the HMS agent's HMSAgent (not the real agent or HMS SDK, which no registry serves):
// init keeps the application; connect answers the handler with 0 (connected to the stand-in HMS
// of com.huawei.hms.api) later on the main looper; checkUpdate finds no update and shows nothing.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public class HMSAgent {
    private static Application application;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(0);
            }
        });
    }

    public static void checkUpdate(Activity activity) {
    }
}
