package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 3: shares the text to ShareHelper's third platform. */
class ShareItem3ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem3ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToThirdPlatform();
	}
}
