package com.hw.cbread.share;

import com.hw.cbread.utils.AppUtils;

/** On the main thread, after a share went out: says so and closes the screen. */
class ShareCompleteRunnable implements Runnable {
	private final ShareContentTwitter screen;

	ShareCompleteRunnable(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		AppUtils.showToast(screen, "分享成功");
		screen.finish();
	}
}
