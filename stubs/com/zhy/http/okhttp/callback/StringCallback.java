// Stand-in for okhttputils (com.zhy.http.okhttp): a callback that gets the response body as text.
// Override onResponse(String) (or onResponse(Object), which gets the same String) and onError.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
    }
}
