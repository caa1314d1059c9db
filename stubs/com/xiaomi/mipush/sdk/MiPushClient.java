// Stand-in for Xiaomi push's MiPushClient (not the real SDK, which no registry serves): no
// registration with a push service and no message; it only keeps the app id and the topics.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MiPushClient {
    private static String appId;
    private static final List<String> topics = new ArrayList<String>();

    private MiPushClient() {
    }

    public static void registerPush(Context context, String id, String key) {
        appId = id;
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        if (topic != null && !topics.contains(topic)) {
            topics.add(topic);
        }
    }

    /** Test hook: the topics subscribed so far. */
    public static synchronized List<String> topicsForTest() {
        return new ArrayList<String>(topics);
    }
}
