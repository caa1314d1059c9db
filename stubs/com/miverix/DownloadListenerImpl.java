// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); an offer's download link
// starts its download in one of the two slots.
package com.miverix;

import android.webkit.DownloadListener;

class DownloadListenerImpl implements DownloadListener {
    private final OfView ofView;

    DownloadListenerImpl(OfView ofView) {
        this.ofView = ofView;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ofView.startDownload(url);
    }
}
