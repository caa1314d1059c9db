// Stand-in for the HMS agent's ConnectHandler (not the real agent): the answer of
// HMSAgent.connect, 0 for connected.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
