// Stand-in for the WeChat open SDK's BaseReq (not the real SDK, which no registry serves): a
// request from WeChat. The stand-in never sends one.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
