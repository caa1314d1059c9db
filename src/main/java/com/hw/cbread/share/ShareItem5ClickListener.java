package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 5: shares the text to ShareHelper's fifth platform. */
class ShareItem5ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem5ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToFifthPlatform();
	}
}
