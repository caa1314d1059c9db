/*
 * Shows consumption records in a RefreshListView, loaded in pages by SubscribeRecordsLoadTask.
 * onCreate sets the layout and then runs initViews, initListeners and loadData. loadData creates
 * the adapter and starts the first load. loadRecords checks the network, marks the screen as
 * loading, cancels any running task and starts a new one with the nextPage2 cursor.
 * onRecordsLoaded adds each non-empty page to records and hands the list to the adapter. Tapping a
 * record opens SubscribeRecordsDetailActivity with its name and bookId.
 */
package com.hw.cbread.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * <br>描述: 数据明细页面
 */
public class SubscribeRecordsActivity extends BaseActivity {
	private SubscribeRecordsAdapter adapter;
	private Activity activity = this; // 当前界面activity
	private List<SubscribeRecord> records;
	RefreshListView listView; // ListView组件
	/**
	 * 异步加载数据Task
	 */
	protected SubscribeRecordsLoadTask loadTask;
	HashMap<String, Object> params = null; // 参数，如果有的话
	/**
	 * Page cursor for this screen, used in place of the inherited nextPage.
	 */
	String nextPage2 = null;

	/**
	 * 界面控件
	 */
	// 标题
	private TextView titleView;
	// 边按钮
	private LinearLayout backLayout;
	ImageView iconView;

	/**
	 * 设置ListView的数据源
	 * 
	 * @param records
	 */
	void setRecords(List<SubscribeRecord> records) {
		// A null or empty list keeps the current records, but the adapter is still told to
		// refresh.
		if (records != null && records.size() > 0) {
			this.records = records;
			adapter.setList(this.records);
		}
		// 通知ListView数据改变刷新
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载数据
	 * 
	 * @param loading
	 * @param directLoad
	 */
	private void loadRecords(boolean loading, boolean directLoad) {
		// 判断是否存在网络
		if (!AppUtils.isNetworkAvailable(this)) {
			// With no network, no task starts and loading keeps its previous value.
			AppUtils.showToast((Context) activity,
					(Object) "\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u6709\u4e9b\u5f02\u5e38\u54e6\uff0c\u8bf7\u91cd\u8bd5");
			return;
		}
		// 设置状态为正在加载中
		super.setLoading(loading);
		cancelLoadTask();
		// directLoad true clears the cursor for a first-page load; otherwise the cursor is read
		// from params under key nextPage, and a null params gives a null cursor.
		if (directLoad) {
			nextPage2 = null;
		} else {
			nextPage2 = params != null ? params.get("nextPage")
					.toString() : null;
		}
		// The activity is passed twice, as owner and as context, along with the cursor, and the
		// task runs with the single argument 2.
		loadTask = new SubscribeRecordsLoadTask(this, this, nextPage2);
		loadTask.execute(2);
	}

	/**
	 * 当数据加载完毕之后回调
	 * 
	 * @param list
	 */
	final void onRecordsLoaded(List<SubscribeRecord> list) {
		// A null or empty page hides the footer and leaves records as they are.
		if (list == null || list.size() == 0) {
			listView.hideFooter();
		} else {
			// The page is appended to the existing records, and the whole list is handed to the
			// adapter again.
			records.addAll(list);
			adapter.setList(records);
		}
	}

	@Override
	protected void initViews() {
		// The base hooks are no-ops, so calling them only keeps the subclass chain intact.
		super.initViews();
		initTitle();
		listView = (RefreshListView) findViewById(R.id.records_list);
		super.setTitleResource(R.string.consume_records);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// 返回按钮事件
		backLayout.setOnClickListener(this);
		// Row taps go to onItemClick below.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void loadData() {
		super.loadData();
		// Here the adapter is built in loadData, immediately before the first load, while records
		// is still null.
		adapter = new SubscribeRecordsAdapter(this, records);

		listView.setAdapter(adapter);
		loadRecords(true, true);

	}

	@Override
	public void onLoadMore() {
		// Past the last page (no next page kept) there is nothing more to load.
		if (!isLoading() && params != null) {
			loadRecords(true, false);
		}
	}

	@Override
	public void initFooter() {
		// 初始化ListView尾巴
		listView.setonLoadMoreListener(this);
		// R.string.loading is passed as an Integer, so the list resolves it with getString.
		listView.showFooterMessage(R.string.loading);

	}

	/**
	 * 停止当前正在进行的异步加载任务
	 */
	@Override
	protected void cancelLoadTask() {
		// Only a RUNNING task is cancelled; cancel(true) allows its worker thread to be
		// interrupted.
		if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
		}
	}

	/**
	 * 标题
	 */
	protected void initTitle() {
		backLayout = (LinearLayout) findViewById(R.id.btn_back_layout);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("消费记录");
		iconView = (ImageView) findViewById(R.id.right_icon);
		iconView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_layout: {
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls depend on it.
		setContentView(R.layout.subscribe_records);
		initViews();
		initListeners();
		loadData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the running load, empties and drops records and params, then releases the
		// adapter and the list view.
		cancelLoadTask();
		if (records != null) {
			records.clear();
			records = null;
		}
		if (params != null) {
			params.clear();
			params = null;
		}
		adapter = null;
		if (listView != null) {
			listView.removeAllViewsInLayout();
			listView = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// parent.getItemAtPosition goes through the list's own adapter, which accounts for the
		// header row; the header and footer were added with null data, so tapping them gives null
		// and the check skips them.
		super.onItemClick(parent, view, position, id);
		SubscribeRecord re = (SubscribeRecord) parent
				.getItemAtPosition(position);
		if (re != null) {
			Intent intent = new Intent();
			// Passes the tapped record's name and bookId as extras.
			intent.setClass(activity, SubscribeRecordsDetailActivity.class);
			intent.putExtra("name", re.getName());
			intent.putExtra("bookId", re.getBookId());
			startActivity(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
