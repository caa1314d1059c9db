// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); a slot's download: progress in
// its notification; when done, the package it holds is recorded, the slot kept in use and the
// install offered.
package com.miverix;

import java.io.File;

class DownloadCallback implements a.a.a.a_2.Listener {
    private final OfView ofView;
    private final int taskIndex;

    DownloadCallback(OfView ofView, int taskIndex) {
        this.ofView = ofView;
        this.taskIndex = taskIndex;
    }

    @Override
    public void onProgress(int percent) {
        DownloadTask task = ofView.downloadTasks[taskIndex];
        ofView.showDownloadProgress(percent, task.fileName, task.notificationId);
    }

    @Override
    public void onFinished(File file) {
        DownloadTask task = ofView.downloadTasks[taskIndex];
        task.setRunning(false);
        ofView.recordApkInfo(ofView, file.getPath(), taskIndex);
        task.gotoInstallTime = System.currentTimeMillis();
        ofView.saveTaskState(taskIndex);
        ofView.setInUsing(taskIndex, true);
        ofView.installApk(file, ofView);
    }

    @Override
    public void onFailed() {
        ofView.downloadTasks[taskIndex].setRunning(false);
        ofView.showDownloadProgress(100, ofView.downloadTasks[taskIndex].fileName, ofView.downloadTasks[taskIndex].notificationId);
    }
}
