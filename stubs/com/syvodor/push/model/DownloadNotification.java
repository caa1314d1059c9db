// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); a download offer to show.
package com.syvodor.push.model;

import android.content.Context;

public class DownloadNotification {
    private String appName, confirmText, cancelText, message, url, title;
    private Context context;
    private boolean installAfterDownload;

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getConfirmText() { return confirmText; }
    public void setConfirmText(String confirmText) { this.confirmText = confirmText; }
    public String getCancelText() { return cancelText; }
    public void setCancelText(String cancelText) { this.cancelText = cancelText; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isInstallAfterDownload() { return installAfterDownload; }
    public void setInstallAfterDownload(boolean install) { this.installAfterDownload = install; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
