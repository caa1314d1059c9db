// Stand-in for the HMS SDK's PayResultInfo (not the real SDK): the outcome of a payment; the
// stand-in's return code is always HuaweiPay.PAY_FAILED, with no order, amount, time or signature.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private final int returnCode;
    private final String errMsg;

    PayResultInfo(int returnCode, String errMsg) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getUserName() {
        return null;
    }

    public String getOrderID() {
        return null;
    }

    public String getAmount() {
        return null;
    }

    public String getTime() {
        return null;
    }

    public String getRequestId() {
        return null;
    }

    public String getSign() {
        return null;
    }
}
