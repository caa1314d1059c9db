package com.hw.cbread.activity;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The test's own call that stands for a pay service reporting an order paid. */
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
}
