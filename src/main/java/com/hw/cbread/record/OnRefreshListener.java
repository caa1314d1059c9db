package com.hw.cbread.record;

/**
 * 下拉刷新监听：松开刷新时由 RefreshListView 回调
 */
public interface OnRefreshListener {
	void onRefresh();
}
