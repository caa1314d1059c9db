/*
 * Callback that receives a status code and the payment result information.
 */
package com.huawei.android.hms.agent.pay.a;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface a {
    void a(int statusCode, PayResultInfo payResultInfo);
}
