// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); keeps the wall's links in its
// web view and closes the loading dialog once a page is shown.
package com.miverix;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OffersWebViewClient extends WebViewClient {
    private final OfView ofView;

    OffersWebViewClient(OfView ofView) {
        this.ofView = ofView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (ofView.progressDialog != null && ofView.progressDialog.isShowing()) {
            ofView.progressDialog.dismiss();
        }
    }
}
