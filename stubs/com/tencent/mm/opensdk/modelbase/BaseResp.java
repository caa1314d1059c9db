// Stand-in for the WeChat open SDK's BaseResp (not the real SDK): an answer from WeChat, its type
// (5 is a payment) and its errCode (0 is success; the stand-in answers only failures).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public static final int ERR_COMM = -1;

    public int errCode;
    public String errStr;

    public abstract int getType();
}
