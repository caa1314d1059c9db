package com.hw.cbread.bookstore;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The second web screen's pages: links open in the same view; a finished page becomes the current
 * one, and the bar shows the title the screen was opened with, else the page's own.
 */
class PageClient extends WebViewClient {
	private final WebViewSecondActivity activity;

	PageClient(WebViewSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.lastBackUrl = activity.currentUrl;
		activity.currentUrl = url;
		String title = activity.title != null && activity.title.length() > 0 ? activity.title
				: view.getTitle();
		activity.titleView.setText(title);
	}
}
