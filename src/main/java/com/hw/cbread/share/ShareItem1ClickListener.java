package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 1: shares the text to ShareHelper's first platform. */
class ShareItem1ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem1ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToFirstPlatform();
	}
}
