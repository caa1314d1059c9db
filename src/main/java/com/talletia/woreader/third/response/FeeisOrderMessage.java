package com.talletia.woreader.third.response;

/**
 * isorder defaults to false and orderinfo to null until they are set.
 */
public class FeeisOrderMessage {

    private boolean isorder;

    private FeeOrderInfo orderinfo;

    public FeeisOrderMessage() {
    }

    public boolean getIsorder() {
        return isorder;
    }

    public void setIsorder(boolean isorder) {
        this.isorder = isorder;
    }

    /**
     * The accessor names differ from the field name orderinfo, which matters for any name-based
     * mapping.
     */
    public FeeOrderInfo getFeeOrderInfo() {
        return orderinfo;
    }

    public void setFeeOrderInfo(FeeOrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }
}
