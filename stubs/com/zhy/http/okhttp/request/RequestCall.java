// Stand-in for okhttputils (com.zhy.http.okhttp): a built request. execute(callback) sends it
// without blocking; on OkHttp's thread a successful (2xx) response goes through the callback's
// parseNetworkResponse, then onResponse runs on the main thread with the result. A failed call,
// another status or a parse exception goes to onError on the main thread instead.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback<?> callback) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed, response code " + response.code()));
                    } else if (callback != null) {
                        final Object result = callback.parseNetworkResponse(response);
                        onMain(new Runnable() {
                            @Override public void run() {
                                callback.onResponse(result);
                            }
                        });
                    }
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final Callback<?> callback, final Call call, final Exception e) {
        if (callback == null) return;
        onMain(new Runnable() {
            @Override public void run() {
                callback.onError(call, e);
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
