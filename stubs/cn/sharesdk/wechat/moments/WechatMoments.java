// Stand-in for ShareSDK's WeChat moments platform (not the real SDK): a stand-in Platform under the name
// "WechatMoments"; see cn.sharesdk.framework.Platform for what it answers.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
