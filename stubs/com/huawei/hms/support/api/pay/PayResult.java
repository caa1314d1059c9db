// Stand-in for the HMS SDK's PayResult (not the real SDK): the answer to a pay request; the
// stand-in's status is always HuaweiPay.PAY_FAILED.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

public class PayResult implements Result {
    private final Status status;

    PayResult(int statusCode) {
        this.status = new Status(statusCode, "stand-in: nothing paid");
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
