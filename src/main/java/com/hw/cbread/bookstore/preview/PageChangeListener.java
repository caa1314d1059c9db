package com.hw.cbread.bookstore.preview;

import android.support.v4.view.ViewPager;

/**
 * 翻到一页：更新页码，这页的图还没有就去取
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	private final PreviewActivity activity;

	PageChangeListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		activity.currentUrl = activity.urls.get(position);
		activity.pageIndicator.setText(String.format("%d/%d", position + 1, activity.urls.size()));
		if (activity.bitmaps.get(position) == null) {
			activity.loadImage(activity.currentUrl, new LoadCallback(activity));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
