// Stand-in for ShareSDK's QQ platform (not the real SDK): a stand-in Platform under the name
// "QQ"; see cn.sharesdk.framework.Platform for what it answers.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
