// Stand-in for the HMS SDK's HuaweiId sign-in (not the real SDK, which no registry serves): no
// account is signed in. HuaweiIdApi.signIn and getSignInResultFromIntent answer status 2001 (not
// signed in) with no sign-in intent, unless a test set an account through
// setSignedInAccountForTest; then they answer success with that account.
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.entity.auth.Scope;

public class HuaweiId {
    public static final Api<HuaweiIdSignInOptions> SIGN_IN_API = new Api<HuaweiIdSignInOptions>("HuaweiID.API");
    public static final Scope HUAEWEIID_BASE_SCOPE = new Scope("base.profile");
    public static final SignInApi HuaweiIdApi = new SignInApi();

    private static SignInHuaweiId testAccount;

    private HuaweiId() {
    }

    /** Test hook: the account the stand-in signs in from now on; null signs no one in. */
    public static synchronized void setSignedInAccountForTest(SignInHuaweiId account) {
        testAccount = account;
    }

    static synchronized SignInResult currentResult() {
        return new SignInResult(testAccount);
    }

    public static class SignInApi {
        public PendingResult<SignInResult> signIn(HuaweiApiClient client) {
            return new PendingResult<SignInResult>(currentResult());
        }

        public SignInResult getSignInResultFromIntent(Intent data) {
            return currentResult();
        }
    }
}
