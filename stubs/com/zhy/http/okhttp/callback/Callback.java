// Stand-in for okhttputils (com.zhy.http.okhttp): what a RequestCall reports to. T is what
// parseNetworkResponse makes of the response; typed subclasses (StringCallback) add an onResponse
// overload taking T, so an app callback may override either onResponse(Object) or that one.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** On OkHttp's thread, with a successful response; the result goes to onResponse. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** On the main thread: the call failed, answered another status than 2xx, or parsing threw. */
    public abstract void onError(Call call, Exception e);

    /** On the main thread, with what parseNetworkResponse returned. */
    public abstract void onResponse(Object response);
}
