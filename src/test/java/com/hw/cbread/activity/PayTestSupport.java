package com.hw.cbread.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Taps on a list's rows, and the test's own call that stands for a pay service reporting an order paid. */
final class PayTestSupport {

    private PayTestSupport() {
    }

    /** Pays the user's latest unpaid order at the backend stand-in; its answer (flag, content: the order). */
    static Map<?, ?> payLatestOrder(String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.service.example/_standin/pay_order?user_id=" + userId).openConnection();
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        } finally {
            connection.disconnect();
        }
    }

    /** A tap on the list's row, as a finger gives it (the recharge screens read taps off the list's touches). */
    static void tapRow(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
