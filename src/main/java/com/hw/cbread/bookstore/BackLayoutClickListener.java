package com.hw.cbread.bookstore;

import android.view.View;

/** The second web screen's back: the page before, or out of the screen on its first page. */
class BackLayoutClickListener implements View.OnClickListener {
	private final WebViewSecondActivity activity;

	BackLayoutClickListener(WebViewSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (WebViewSecondActivity.webView != null && WebViewSecondActivity.webView.canGoBack())
			WebViewSecondActivity.webView.goBack();
		else
			activity.finish();
	}
}
