package com.hw.cbread.bookstore.preview;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.hw.cbread.R;

/**
 * 下一张
 */
class NextClickListener implements View.OnClickListener {
	private final PreviewActivity activity;

	NextClickListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinearLayout gallery = (LinearLayout) activity.findViewById(R.id.book_preview_gallery);
		ViewPager viewPager = (ViewPager) gallery.getChildAt(0);
		int index = activity.currentIndex + (1);
		if (index >= 0 && index < activity.urls.size()) {
			viewPager.setCurrentItem(index);
		}
	}
}
