// Stand-in for okhttputils (com.zhy.http.okhttp): what the GET and POST builders share: the url,
// a tag on the request, parameters and headers, in the order added. A null value is sent empty.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public B url(String url) {
        this.url = url;
        return self();
    }

    public B tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public B addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return self();
    }

    public B addHeader(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return self();
    }

    public abstract RequestCall build();

    /** The url parsed (surrounding blanks ignored); a missing or malformed url throws. */
    protected HttpUrl httpUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url.trim());
        if (parsed == null) throw new IllegalArgumentException("not an http(s) url: " + url);
        return parsed;
    }

    /** A request builder with the tag and headers set. */
    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.addHeader(header.getKey(), header.getValue());
        return builder;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }
}
