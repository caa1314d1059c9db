// Stand-in for ShareSDK's QQ zone platform (not the real SDK): a stand-in Platform under the name
// "QZone"; see cn.sharesdk.framework.Platform for what it answers.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
