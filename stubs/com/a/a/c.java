// Stand-in for the obfuscated request library the offer wall SDK carries (no registry serves it),
// written from OfView's calls: the queue: c.a().a(request) posts
// the request's fields as a form on a worker thread and hands the answer to its listener on the
// main looper.
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c {
    private static final c instance = new c();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static c a() {
        return instance;
    }

    public void a(final a_2 request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder form = new StringBuilder();
                    for (com.a.a.b.a_2 p : request.params) {
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(p.name, "UTF-8")).append('=')
                                .append(URLEncoder.encode(p.value == null ? "" : p.value, "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while (in != null && (n = in.read(buffer)) > 0) body.write(buffer, 0, n);
                    connection.disconnect();
                    final String answer = body.toString("UTF-8");
                    main.post(new Runnable() {
                        public void run() {
                            request.listener.onAnswer(answer);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            request.listener.onError(e);
                        }
                    });
                }
            }
        });
    }
}
