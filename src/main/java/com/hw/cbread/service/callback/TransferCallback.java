package com.hw.cbread.service.callback;

/**
 * Wifi传书的回调：TransferService 每收下一本书调用一次（在服务的线程上）
 */
public interface TransferCallback {

    void onUploadCompleted();
}
