package com.hw.cbread.bookstore;

import android.view.View;

/** The second web screen's close button: leaves the screen. */
class BackClickListener implements View.OnClickListener {
	private final WebViewSecondActivity activity;

	BackClickListener(WebViewSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
