package com.hw.cbread.share;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The older share screen's platforms, in the order of the older reader's share panel (whose
 * "sendtype" names them): WeChat ("weixin"), WeChat moments ("weixinquan"), QQ, Sina Weibo,
 * QZone, Baidu ("baidu"). A text goes to a platform through ShareSDK; the listener hears how it
 * ended. ShareSDK has no Baidu platform, so the sixth throws.
 */
public class ShareHelper {
	static final String[] SEND_TYPES = { "weixin", "weixinquan", QQ.NAME, SinaWeibo.NAME,
			QZone.NAME, "baidu" };
	private static final String[] PLATFORMS = { Wechat.NAME, WechatMoments.NAME, QQ.NAME,
			SinaWeibo.NAME, QZone.NAME, "Baidu" };

	private final Activity activity;
	private PlatformActionListener listener;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	private void share(int index, String text) {
		Platform platform = ShareSDK.getPlatform(activity, PLATFORMS[index]);
		if (platform == null)
			throw new IllegalStateException("no share platform " + PLATFORMS[index]);
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}

	public void shareToFirstPlatform(String text) {
		share(0, text);
	}

	public void shareToSecondPlatform(String text) {
		share(1, text);
	}

	public void shareToThirdPlatform(String text) {
		share(2, text);
	}

	public void shareToFourthPlatform(String text) {
		share(3, text);
	}

	public void shareToFifthPlatform(String text) {
		share(4, text);
	}

	public void shareToSixthPlatform(String text) {
		share(5, text);
	}
}
