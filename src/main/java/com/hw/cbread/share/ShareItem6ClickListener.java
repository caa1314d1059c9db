package com.hw.cbread.share;

import android.view.View;

/** The share screen's platform item 6: shares the text to ShareHelper's sixth platform. */
class ShareItem6ClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareItem6ClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.shareToSixthPlatform();
	}
}
