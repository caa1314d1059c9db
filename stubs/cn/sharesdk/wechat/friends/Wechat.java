// Stand-in for ShareSDK's WeChat platform (not the real SDK): a stand-in Platform under the name
// "Wechat"; see cn.sharesdk.framework.Platform for what it answers.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
