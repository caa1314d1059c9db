package com.hw.cbread.bookstore.fatx;

/**
 * 发布的结果（在主线程回调）
 */
public interface UploadCallback {

	void onUploaded(String message);

	void onFailed(String message);
}
