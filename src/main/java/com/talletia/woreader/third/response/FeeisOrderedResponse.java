package com.talletia.woreader.third.response;

import com.talletia.woreader.net.response.BaseRes;

/***
 *分销计费-是否已订购返回值
 **/
public class FeeisOrderedResponse extends BaseRes {

    public FeeisOrderedResponse() {

    }

    private FeeisOrderMessage message;


    /**
     * @return the message
     */
    public FeeisOrderMessage getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(FeeisOrderMessage message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ThirdFeeOrderRes [message=" + message + "]";
    }
}
