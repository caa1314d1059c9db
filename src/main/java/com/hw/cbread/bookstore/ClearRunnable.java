package com.hw.cbread.bookstore;

/** Lets go of the closed second web screen: its web view stops and is destroyed. */
class ClearRunnable implements Runnable {
	private final WebViewSecondActivity activity;

	ClearRunnable(WebViewSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (WebViewSecondActivity.instance == activity) {
			if (WebViewSecondActivity.webView != null) {
				WebViewSecondActivity.webView.stopLoading();
				WebViewSecondActivity.webView.destroy();
				WebViewSecondActivity.webView = null;
			}
			WebViewSecondActivity.instance = null;
		}
	}
}
