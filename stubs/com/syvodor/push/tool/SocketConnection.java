// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); the connection to the push
// server: while connected it polls push/poll for the device's messages and hands each one to
// PushService as a start command (extras "action" and "value"), as the service's code reads them.
// Messages are dropped while the app's key is paused (STOPMESSAGE).
package com.syvodor.push.tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvodor.push.model.PushMessage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SocketConnection {
    private static final long POLL_MS = 500;
    private static SocketConnection instance;

    private final Context context;
    private volatile Thread poller;
    private volatile boolean connected;

    public SocketConnection(Context context) {
        this.context = context.getApplicationContext();
        instance = this;
    }

    public static SocketConnection getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return connected;
    }

    public void reset() {
        stop();
        PushConfig.disconnectNotified = false;
    }

    public synchronized void connect() {
        if (poller != null) return;
        final Thread thread = new Thread("push-connection") {
            @Override
            public void run() {
                while (poller == this) {
                    try {
                        deliver(get("poll?token=" + PushUtils.getToken(context)));
                        connected = true;
                    } catch (Exception e) {
                        connected = false;
                    }
                    try {
                        Thread.sleep(POLL_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        poller = thread;
        thread.start();
    }

    public synchronized void stop() {
        Thread thread = poller;
        poller = null;
        connected = false;
        if (thread != null) thread.interrupt();
    }

    public void close() {
        stop();
    }

    public void disconnect(Context context, boolean notify) {
        stop();
        if (notify) notifyDisconnected(PushUtils.getMetaValue(context, "appkey"));
    }

    public void reconnect(boolean force) {
        if (force || !connected) {
            stop();
            connect();
        }
    }

    public void bindAlias(final String alias) {
        new Thread() {
            @Override
            public void run() {
                try {
                    get("alias?token=" + PushUtils.getToken(context) + "&alias=" + URLEncoder.encode(alias, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void sendMessage(Bundle bundle, String action) {
        PushUtils.send(new PushMessage(context, bundle, action));
    }

    /** Tells the app with this key that the channel is down (MESSAGE_KEY_PUSHSTATECHANGED, 2). */
    public void notifyDisconnected(String appKey) {
        Bundle bundle = new Bundle();
        bundle.putString("key", "MESSAGE_KEY_PUSHSTATECHANGED");
        bundle.putInt("value", 2);
        PushUtils.send(new PushMessage(context, bundle, "com.syvodor.push.message." + appKey));
    }

    private void deliver(String answer) throws Exception {
        JSONArray messages = new JSONObject(answer).getJSONObject("content").getJSONArray("data");
        String appKey = PushUtils.getMetaValue(context, "appkey");
        for (int i = 0; i < messages.length(); i++) {
            if (PrefsStore.getBoolean(context, appKey)) continue;
            JSONObject message = messages.getJSONObject(i);
            Intent intent = new Intent().setClassName(context, "com.syvodor.push.service.PushService");
            intent.putExtra("action", message.getString("action"));
            intent.putExtra("value", message.optString("value"));
            context.startService(intent);
        }
    }

    static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(PushConfig.getServerUrl() + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
