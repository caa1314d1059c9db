/*
 * Shows a web page in a pull-to-refresh WebView, with a close button, a back layout and a
 * JavaScript bridge. onCreate reads the saved user id and the url and title from the launching
 * intent, then calls initViews to bind the views and initWebView to wire listeners, load startUrl
 * and configure settings. The helper classes PageClient, JsBridge2, LoadUserRunnable,
 * ClearRunnable and DelayHandler each receive this activity. The back key walks the WebView
 * history before leaving the activity.
 */
package com.hw.cbread.bookstore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.hw.cbread.R;
import com.hw.cbread.bookshelf.readbook1.BookReader;
import com.hw.cbread.view.LoadingDialog;
import com.hw.cbread.view.LoadingView;
import com.umeng.analytics.MobclickAgent;

public class WebViewSecondActivity extends Activity {
	
	ImageView topImage;
	LinearLayout backLayout;
	TextView titleView;
	Button closeButton;
	LoadingDialog dialog = null;
	/**
	 * Read from preferences in onCreate, and empty when no id was saved; static, so every instance
	 * shares it.
	 */
	static String userId;
	Handler mainHandler = new Handler();
	/**
	 * Overwritten in onCreate, so it always refers to the most recently created activity.
	 */
	static public WebViewSecondActivity instance = null;
	/**
	 * Static and reassigned in initViews; initWebView and onKeyDown dereference it, so initViews
	 * must run first.
	 */
	static WebView webView = null;
	SharedPreferences preferences;
	LoadingView loadingView;
	private PullToRefreshWebView refreshWebView;
	String startUrl = "";
	String currentUrl = "";
	BookReader readBook = null;
	String title = "";
	
	/**
	 * Used only to schedule BackDelayRunnable 100 ms after a goBack in onKeyDown.
	 */
	Handler delayHandler = new DelayHandler(this);
	
	private void initViews() {
		((ImageView)findViewById(R.id.imageView1)).setVisibility(View.INVISIBLE);
		topImage = (ImageView)findViewById(2131099921);
		closeButton = (Button)findViewById(R.id.button_close);
		closeButton.setOnClickListener(new BackClickListener(this));
		// 下拉刷新框架
		refreshWebView = (PullToRefreshWebView) findViewById(R.id.pull_refresh_webview);
		webView = refreshWebView.getRefreshableView();
		// 返回按钮
		backLayout = (LinearLayout)findViewById(R.id.layout_back);
		backLayout.setOnClickListener(new BackLayoutClickListener(this));
		// 标题
		titleView = (TextView)findViewById(R.id.textView1);
		int len = 0;
		if (title != null) {
			len = title.length();
		}
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	}
	
	private void initWebView() {
		// Posting defers LoadUserRunnable until after onCreate returns, rather than running it
		// here.
		postLoadUser();
		
		//对webView添加OnLongClickListener监听
        webView.setOnLongClickListener(new LongClickListener(this));
		
		webView.setWebViewClient(new PageClient(this));
		webView.loadUrl(startUrl);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true); // 支持js
		JsBridge2 jsBridge = new JsBridge2(this);
		// Pages call JsBridge2's exposed methods through the global name FyReader.
		webView.addJavascriptInterface(jsBridge, "FyReader"); // 给js一个调用类的入口
	}
	
	final void postLoadUser() {
		mainHandler.post(new LoadUserRunnable(this));
	}
	
	public void cleanup() {
		// ClearRunnable runs on the main thread after onDestroy has returned.
		mainHandler.post(new ClearRunnable(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.webview_activity2);

		MobclickAgent.setCatchUncaughtExceptions(true);
		instance = this;
		getWindow().setWindowAnimations(0);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		preferences = getSharedPreferences("cbread_preferences", MODE_PRIVATE);
		userId = preferences.getString("userid", "");
		
		// Both are null if the extras are missing; initViews checks title for null.
		startUrl = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		
		initViews();
		initWebView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cleanup();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only intercepts back while the WebView has history; otherwise the default handling
		// finishes the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
			try {
				WebBackForwardList h = webView.copyBackForwardList();
				int index = h.getCurrentIndex();
				if (index > 0) {
					String url2 = h.getItemAtIndex(h.getCurrentIndex() - 1).getUrl(); //上页的url
					String url3 = h.getItemAtIndex(h.getCurrentIndex()).getUrl();
					// If the previous entry is the search or rank index page, back leaves the
					// activity instead of returning to that page.
					if (url2.contains("http://client.reader.example/index.php/search/index"))	{
						return super.onKeyDown(keyCode, event);
					}
					if (url2.contains("http://client.reader.example/index.php/rank/index"))	{
						return super.onKeyDown(keyCode, event);
					}
					// When the current entry matches lastBackUrl (case-insensitive),
					// BackDelayRunnable is also posted 100 ms after going back.
					if (url3.equalsIgnoreCase(lastBackUrl)) {
						webView.goBack();
						delayHandler.postDelayed(new BackDelayRunnable(this), 100);
					} else {
						webView.goBack();
					}
				} else {
					webView.goBack();
				}
				return true;
			} catch (Exception ex) {
				;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	String lastBackUrl = "";
	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume calls are kept paired across onPause and onResume.
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
}
