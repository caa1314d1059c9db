package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 2: shares the text to ShareHelper's second platform. */
class ShareItem2ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem2ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToSecondPlatform();
	}
}
