// Stand-in for ShareSDK's ShareSDK entry class (not the real SDK, which no registry serves): it
// reaches no platform. getPlatform hands out one stand-in Platform per name; a platform signs in
// only the account a test set with signInForTest, and every share is recorded (read with
// recordedSharesForTest) and answered onCancel.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    static final Map<String, PlatformDb> testAccounts = new HashMap<String, PlatformDb>();
    static final List<Map<String, Object>> recordedShares = new ArrayList<Map<String, Object>>();

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (QZone.NAME.equals(name)) {
                platform = new QZone();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: the account that signs in on the named platform at its next showUser
     * (userId, userName, userIcon, and unionid, read through PlatformDb.get("unionid")).
     */
    public static synchronized void signInForTest(String platformName, String userId,
            String userName, String userIcon, String unionId) {
        PlatformDb db = new PlatformDb();
        db.put("userID", userId);
        db.put("nickname", userName);
        db.put("icon", userIcon);
        db.put("unionid", unionId);
        testAccounts.put(platformName, db);
    }

    /** Test hook: each share so far, its params with the key "platform" naming the platform. */
    public static synchronized List<Map<String, Object>> recordedSharesForTest() {
        return new ArrayList<Map<String, Object>>(recordedShares);
    }

    /** Test hook: forgets the test accounts, the recorded shares and the platforms handed out. */
    public static synchronized void resetForTest() {
        platforms.clear();
        testAccounts.clear();
        recordedShares.clear();
    }
}
