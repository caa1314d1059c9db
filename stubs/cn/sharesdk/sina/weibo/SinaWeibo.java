// Stand-in for ShareSDK's Sina Weibo platform (not the real SDK): a stand-in Platform under the name
// "SinaWeibo"; see cn.sharesdk.framework.Platform for what it answers.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
