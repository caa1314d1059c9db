package com.hw.cbread.bookstore.preview;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

/**
 * 预览图的页：每张一页，图取到前是空页
 */
class PreviewAdapter extends PagerAdapter {
	private final PreviewActivity activity;

	PreviewAdapter(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.urls == null ? 0 : activity.urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PhotoView view = new PhotoView(container.getContext());
		Bitmap bitmap = activity.bitmaps.get(position);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
		view.setTag(bitmap);
		container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// 图取到后重建页面，显示新图
		return POSITION_NONE;
	}
}
