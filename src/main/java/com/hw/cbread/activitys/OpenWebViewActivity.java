/*
 * Full-screen page viewer that loads the URL from the "url" intent extra into the WebView inside a
 * pull-to-refresh container, with zoom off and JavaScript on. onCreate must run initViews before
 * initWebView, because initWebView uses the static webView that initViews assigns. Back does not
 * close the page; it opens the bookshelf marked as coming from "readbook".
 */
package com.hw.cbread.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.hw.cbread.R;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.umeng.analytics.MobclickAgent;

public class OpenWebViewActivity extends Activity {
	private OpenWebViewActivity activity;

	private PullToRefreshWebView pullToRefreshView;

	private String url;

	/**
	 * webView is static, so it keeps the most recently created page until that activity is
	 * destroyed.
	 */
	static WebView webView;

	private void initViews() {
		pullToRefreshView = (PullToRefreshWebView) findViewById(R.id.wv_page_main);
		// Assigns the shared static field, replacing any page held by an earlier instance.
		webView = pullToRefreshView.getRefreshableView();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	private void initWebView() {
		webView.setOnLongClickListener(new PageLongClickListener(activity));

		webView.setWebViewClient(new PageWebViewClient(activity));

		webView.loadUrl(url);
		WebSettings webSettings = webView.getSettings();
		//去掉缩放控制
		webSettings.setSupportZoom(false);
		//启用javascript
		webSettings.setJavaScriptEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_webview_layout);
		MobclickAgent.setCatchUncaughtExceptions(true);
		activity = this;

		url = getIntent().getStringExtra("url");
		initViews();

		initWebView();
	}

	@Override
	protected void onDestroy() {
		// Clears the static only while it still points at this instance's view, so a newer
		// instance that has replaced it keeps its own.
		if (pullToRefreshView != null && webView == pullToRefreshView.getRefreshableView()) {
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, BookShelfActivity.class);
			intent.putExtra("from", "readbook");
			startActivity(intent);
			// Returning true consumes Back, and this activity does not finish itself here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** A long press on the page does nothing (the page offers no text selection). */
	static final class PageLongClickListener implements View.OnLongClickListener {
		PageLongClickListener(OpenWebViewActivity activity) {
		}

		@Override
		public boolean onLongClick(View v) {
			// Returning true marks the long press as handled, so the WebView's default long-press
			// handling does not run.
			return true;
		}
	}

	/** The page's own client: links open in the same page, not in a browser. */
	static final class PageWebViewClient extends WebViewClient {
		PageWebViewClient(OpenWebViewActivity activity) {
		}
	}
}
