package com.syvodor.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hw.cbread.reading.ReadingTestSupport;
import com.syvodor.push.tool.PushUtils;
import com.syvodor.push.tool.SocketConnection;
import com.syvodor.push.tool.TempStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * The push service, started as Android starts it: it boots with the push stand-in, keeps polling,
 * and a download message the stand-in pushes reaches it as a start command, which shows the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Intent[] started = new Intent[1];

    @After
    public void tearDown() {
        if (SocketConnection.getInstance() != null) SocketConnection.getInstance().stop();
    }

    @Test
    public void aPushedDownloadMessageShowsItsOffer() throws Exception {
        Application app = ReadingTestSupport.signIn();
        ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
        ReadingTestSupport.await("the boot's remark", () -> new TempStore(app, "remark.temp").read() != null);
        assertEquals(PushUtils.getToken(app), new TempStore(app, "remark.temp").read());

        String value = "{\"appName\":\"创阅\",\"isOnstall\":1,\"notifyInfo\":\"新版本可以下载了\",\"url\":\"http://api.service.example/app.apk\"}";
        HttpURLConnection send = (HttpURLConnection) new URL("http://api.service.example/_standin/push_send?token="
                + PushUtils.getToken(app) + "&action=ACTION_DOWNLOAD&value=" + URLEncoder.encode(value, "UTF-8")).openConnection();
        try (InputStream in = send.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"flag\":true"));
        }
        ReadingTestSupport.await("the pushed message", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals("ACTION_DOWNLOAD", started[0].getStringExtra("action"));
        service.withIntent(started[0]).startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("下载提示", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("新版本可以下载了", shadowOf(shown.get(0)).getContentText().toString());
    }
}
