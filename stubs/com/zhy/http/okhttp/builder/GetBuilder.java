// Stand-in for okhttputils (com.zhy.http.okhttp): a GET whose parameters go into the url's query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        HttpUrl.Builder withQuery = httpUrl().newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) withQuery.addQueryParameter(param.getKey(), param.getValue());
        return new RequestCall(requestBuilder().url(withQuery.build()).get().build());
    }
}
