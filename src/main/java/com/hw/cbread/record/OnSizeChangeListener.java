package com.hw.cbread.record;

/**
 * RefreshListView 尺寸变化监听
 */
public interface OnSizeChangeListener {
	void onSizeChanged(int w, int h, int oldw, int oldh);
}
