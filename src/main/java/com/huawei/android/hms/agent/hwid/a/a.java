/*
 * Callback that receives a status code and the signed-in account result.
 */
package com.huawei.android.hms.agent.hwid.a;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public interface a {
    void a(int statusCode, SignInHuaweiId signInHuaweiId);
}
