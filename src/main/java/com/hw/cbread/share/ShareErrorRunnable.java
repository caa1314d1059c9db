package com.hw.cbread.share;

import com.hw.cbread.utils.AppUtils;

/** On the main thread, after a share failed. */
class ShareErrorRunnable implements Runnable {
	private final ShareContentTwitter screen;

	ShareErrorRunnable(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AppUtils.showToast(screen, "分享失败");
	}
}
