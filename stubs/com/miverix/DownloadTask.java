// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); one download slot: the offer's
// file, ad id and points, and the package it turns out to hold.
package com.miverix;

public class DownloadTask {
    public String fileName;
    public String filePath;
    public String adId;
    public String point;
    public String version;
    public String pkgName;
    public long gotoInstallTime;
    public final int notificationId;
    private boolean running;

    public DownloadTask(String fileName, int notificationId) {
        this.fileName = fileName;
        this.notificationId = notificationId;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setPackageInfo(String pkgName, String version) {
        this.pkgName = pkgName;
        this.version = version;
    }
}
