// Stand-in for the HMS SDK's SignInHuaweiId (not the real SDK): a signed-in account. The stand-in
// signs one in only when a test built it and passed it to HuaweiId.setSignedInAccountForTest.
package com.huawei.hms.support.api.hwid;

public class SignInHuaweiId {
    private final String displayName;
    private final String openId;
    private final String photoUrl;

    public SignInHuaweiId(String displayName, String openId, String photoUrl) {
        this.displayName = displayName;
        this.openId = openId;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
