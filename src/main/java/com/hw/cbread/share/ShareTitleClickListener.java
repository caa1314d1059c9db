package com.hw.cbread.share;

import android.view.View;

/** The share screen's title (shown while no platforms are offered): leaves the screen. */
class ShareTitleClickListener implements View.OnClickListener {
	private final ShareContentTwitter screen;

	ShareTitleClickListener(ShareContentTwitter screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.finish();
	}
}
