package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 4: shares the text to ShareHelper's fourth platform. */
class ShareItem4ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem4ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToFourthPlatform();
	}
}
