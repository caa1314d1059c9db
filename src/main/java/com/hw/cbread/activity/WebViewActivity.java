/*
 * Shows a web page whose address comes from the linkurl extra, with the title bar following the
 * page title. initData reads the address, initView enables JavaScript and installs the clients,
 * and loadData loads the address, so linkUrl must be set before loadData runs. Links containing
 * the site prefix that pass Utils.loadUrlValidation are turned into a book detail screen, and
 * every other link loads inside the same view. The back key steps through page history before
 * leaving the screen.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hw.cbread.R;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.utils.Utils;

/**
 * 网页打开
 *
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    TitleLayout titleLayout;

    String linkUrl;

    @Override
    protected void initData() {
        linkUrl = getIntent().getStringExtra("linkurl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true below means the WebView never loads a link on its own; each
                // branch that should show the page calls loadUrl itself, and a validated link
                // whose id parses to 0 or less loads nothing.
                if (url.contains("http://m.bookapp.example")) {
                    // Cutting off the prefix's length leaves the rest of the URL, which is
                    // validated and then scanned for digits.
                    String spliturl = url.substring("http://m.bookapp.example".length(), url.length());
                    if (Utils.loadUrlValidation(spliturl)) {
                        String bookId = Utils.getNumbers(spliturl);
                        // Example: digits 1024 parse to 1024, which is above 0, so the book screen
                        // opens and this page finishes.
                        if (Integer.valueOf(bookId) > 0) {
                            openBookDetail(bookId);
                            finish();
                        }
                    } else {
                        view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleLayout.showBack(title);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        webView.loadUrl(linkUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();    // 没有历史记录了

        }
    }

    private void openBookDetail(String bookId) {
        startActivity(new Intent(context, BookDetailActivity_.class).putExtra("bookid", bookId));
    }
}
