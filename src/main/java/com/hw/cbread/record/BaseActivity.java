/*
 * Base activity for the paged list screens, giving subclasses no-op hooks for view setup,
 * listeners, loading and list events. A subclass's onCreate runs the base onCreate first, which
 * calls resetState. The loading flag guards load-more: it starts true and is cleared only through
 * setLoading(false), for example by finishRefresh. finishRefresh also ends a RefreshListView pull
 * and swaps its footer for an empty one.
 */
package com.hw.cbread.record;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.util.HashMap;

public class BaseActivity extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener, OnLoadMoreListener {

	public static String TAG = "BaseActivity";

	private Handler handler = null;
	public HashMap<String, Object> extras = null;
	public int pageIndex = 0;
	/**
	 * 下一页
	 */
	public String nextPage = null;
	/** 是否正在加载 */
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// resetState must run before any subclass code, so that a scroll to the bottom during
		// setup finds loading already true.
		resetState();
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	protected void cancelLoadTask() {
		
	}

	@Override
	public void onLoadMore() {
		
	}
	public void setTitleResource(int titleRes) {
		// The one-argument form forwards with isDefaultBack set to true.
		setTitleResource(titleRes, true);
	}
	public void setTitleResource(int titleRes, boolean isDefaultBack) {
	}
	protected void finishRefresh(RefreshListView listView) {
		// With a null list nothing happens, and loading is also left as it was.
		if (listView != null) {
			listView.onRefreshComplete();// 结束下拉刷新
			listView.hideFooter();
			// Clearing loading here is what lets the next onLoadMore start a new page.
			setLoading(false);
		}
	}
	protected void initViews() {

	}
	protected void initListeners() {

	}
	@Override
	public void onClick(View v) {
		
	}
	protected void loadData() {

	}
	public void initFooter() {

	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	/**
	 * 是否正在加载数据
	 */
	public boolean isLoading() {
		return loading;
	}
	protected void resetState() {
		// Clearing nextPage makes the next load begin again from the first page.
		nextPage = null;
		loading = true;// 防止没有初始化完毕就上拖加载更多
	}
}
