// Stand-in for the HMS SDK's ConnectionResult (not the real SDK): why a connection failed. The
// stand-in HuaweiApiClient does not fail to connect.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
