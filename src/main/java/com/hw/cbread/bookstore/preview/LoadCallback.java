package com.hw.cbread.bookstore.preview;

import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * 当前页的图取到后放进它的位置并刷新
 */
class LoadCallback implements OnLoadListener {
	private final PreviewActivity activity;
	private final int index;

	LoadCallback(PreviewActivity activity) {
		this.activity = activity;
		this.index = activity.currentIndex;
	}

	@Override
	public void onLoaded(Bitmap bitmap) {
		activity.bitmaps.set(index, bitmap);
		activity.loaded = true;
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadFailed() {
		activity.loaded = false;
		Toast.makeText(activity, "图片加载失败", Toast.LENGTH_SHORT).show();
	}
}
