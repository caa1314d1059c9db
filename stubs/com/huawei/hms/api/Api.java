// Stand-in for the HMS SDK's Api (not the real SDK): names a service a HuaweiApiClient is built for.
package com.huawei.hms.api;

public class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getApiName() {
        return name;
    }
}
