// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); registers the device with the
// push server (push/boot) and keeps the remark it answers, so that later starts skip it.
package com.syvodor.push.service;

import com.syvodor.push.tool.TempStore;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class BootRequestThread extends Thread {
    private final PushService service;
    private final String url;

    BootRequestThread(PushService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            JSONObject answer = new JSONObject(out.toString("UTF-8"));
            if (answer.optBoolean("flag")) {
                new TempStore(service, "remark.temp").write(answer.getJSONObject("content").getJSONObject("data").getString("remark"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
