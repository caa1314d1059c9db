package com.hw.cbread.share;

import com.hw.cbread.utils.AppUtils;

/** On the main thread, after a share was cancelled. */
class ShareCancelRunnable implements Runnable {
	private final ShareContentTwitter screen;

	ShareCancelRunnable(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AppUtils.showToast(screen, "分享已取消");
	}
}
