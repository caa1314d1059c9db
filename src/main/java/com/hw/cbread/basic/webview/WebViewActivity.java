package com.hw.cbread.basic.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hw.cbread.R;
import com.hw.cbread.comment.activity.BaseActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;

/**
 * 网页：打开 "linkurl" 给出的地址（动作 android.intent.action.cbread_webview），标题跟随网页标题，
 * 返回键先在网页历史里后退
 */
public class WebViewActivity extends BaseActivity {

    HeadBar headBar;
    WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_basic_webview);
        headBar = (HeadBar) findViewById(R.id.head_bar);
        webView = (WebView) findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                headBar.setTitle(title);
            }
        });
    }

    @Override
    protected void loadData() {
        String linkUrl = getIntent().getStringExtra("linkurl");
        if (linkUrl != null) {
            webView.loadUrl(linkUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
