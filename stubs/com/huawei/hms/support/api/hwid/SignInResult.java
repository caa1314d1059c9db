// Stand-in for the HMS SDK's SignInResult (not the real SDK): success with the account, or status
// 2001 (not signed in) with no sign-in intent (getData() is null) when there is none.
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.support.api.client.Result;
import com.huawei.hms.support.api.client.Status;

public class SignInResult implements Result {
    private final SignInHuaweiId account;
    private final Status status;

    SignInResult(SignInHuaweiId account) {
        this.account = account;
        this.status = account != null ? new Status(0, "signed in")
                : new Status(2001, "stand-in: no account signed in");
    }

    public boolean isSuccess() {
        return account != null;
    }

    public SignInHuaweiId getSignInHuaweiId() {
        return account;
    }

    public Intent getData() {
        return null;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
