/*
 * Callback through which ChapterManager reports download progress as ready-made message strings.
 */
package com.hw.cbread.chapterdownload.api;

public interface DownloadListener {
	 // 下载开始
    public void onStart(String msg);

    // 下载成功
    public void onSuccess(String msg);

    // 下载失败
    public void onFailure(String msg);

    // 下载错误
    public void onError(String msg);
}
