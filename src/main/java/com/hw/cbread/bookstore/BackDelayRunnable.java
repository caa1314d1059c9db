package com.hw.cbread.bookstore;

/**
 * Back from a page that was itself reached by going back: one more step back, past the page that
 * sent the reader there.
 */
class BackDelayRunnable implements Runnable {
	BackDelayRunnable(WebViewSecondActivity activity) {
	}

	@Override
	public void run() {
		if (WebViewSecondActivity.webView != null && WebViewSecondActivity.webView.canGoBack())
			WebViewSecondActivity.webView.goBack();
	}
}
