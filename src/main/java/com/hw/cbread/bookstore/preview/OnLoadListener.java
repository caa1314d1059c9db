package com.hw.cbread.bookstore.preview;

import android.graphics.Bitmap;

/**
 * 预览图加载结果（在主线程回调）
 */
interface OnLoadListener {

	void onLoaded(Bitmap bitmap);

	void onLoadFailed();
}
