package com.hw.cbread.record;

/**
 * 加载更多监听：列表滑到底部时由 RefreshListView 回调
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
