package com.hw.cbread.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The slider under NavigationView's titles: a cursor one tab wide that sits under the selected
 * tab. It moves by scrolling the bar, so a negative scroll puts it further right.
 */
public class TabBar extends FrameLayout {
	private final ImageView cursor;
	private int tabCount = 1;
	private int position = 0;

	public TabBar(Context context) {
		super(context);
		cursor = new ImageView(context);
		cursor.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(cursor, new LayoutParams(0, LayoutParams.MATCH_PARENT));
	}

	public void initCursor(Drawable drawable, int count) {
		if (drawable != null) {
			cursor.setImageDrawable(drawable);
		}
		setTabCount(count);
	}

	public void initCursor(int resId, int count) {
		cursor.setImageResource(resId);
		setTabCount(count);
	}

	private void setTabCount(int count) {
		tabCount = count > 0 ? count : 1;
		resizeCursor(getWidth());
	}

	public ImageView getCursor() {
		return cursor;
	}

	public void scrollToTab(int tab, boolean anim) {
		position = tab;
		scrollTo(-position * cursorWidth(getWidth()), 0);
	}

	private int cursorWidth(int width) {
		return width / tabCount;
	}

	private void resizeCursor(int width) {
		LayoutParams lp = (LayoutParams) cursor.getLayoutParams();
		lp.width = cursorWidth(width);
		cursor.setLayoutParams(lp);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resizeCursor(w);
		scrollTo(-position * cursorWidth(w), 0);
	}
}
