// Stand-in for the HMS SDK's ResultCallback (not the real SDK).
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
