/*
 * Shows the recharge history in a RefreshListView, filled page by page by RechargeRecordLoadTask.
 * onCreate sets the layout and then calls initViews, initListeners and loadData in that order,
 * because each step needs views or the adapter that the step before it created. loadRecords checks
 * the network, marks the screen as loading, cancels any running task and starts a new one with the
 * nextPage cursor. onRecordsLoaded receives each page and sends the growing list through
 * setRecords to the adapter; an empty page only hides the footer.
 */
package com.hw.cbread.record;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 数据明细页面
 */
public class RechargeRecordActivity extends BaseActivity {
	private RechargeRecordAdapter adapter;
	/**
	 * Used as the Context for the toast and handed to the load task.
	 */
	private Activity activity = this;// 当前界面activity
	private List<RechargeRecord> records;
	RefreshListView listView;// ListView组件

	/**
	 * 异步加载数据Task
	 */
	protected RechargeRecordLoadTask loadTask;
	HashMap<String, Object> params = null;// 参数，如果有的话
	/**
	 * 界面控件
	 */
	// 标题
	private TextView titleView;
	// 边按钮
	LinearLayout backLayout;
	ImageView rightIcon;

	/**
	 * 设置ListView的数据源
	 * 
	 * @param records
	 */
	private void setRecords(List<RechargeRecord> records) {
		// A null or empty list keeps the current records and adapter list, but
		// notifyDataSetChanged still runs either way.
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
			// With no network, no task starts and the loading flag is left unchanged.
			AppUtils.showToast((Context) activity,
					(Object) "\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u6709\u4e9b\u5f02\u5e38\u54e6\uff0c\u8bf7\u91cd\u8bd5");
			return;
		}
		// 设置状态为正在加载中
		super.setLoading(loading);
		// Any task that is still running is cancelled before its replacement is created.
		cancelLoadTask();
		// directLoad true always starts at the first page. Otherwise the cursor comes from params
		// under key nextPage, and a null params gives the same null cursor as a first load.
		if (directLoad) {
			nextPage = null;
		} else {
			nextPage = params != null ? params.get("nextPage").toString() : null;
		}
		loadTask = new RechargeRecordLoadTask(this, activity,
				nextPage);
		loadTask.execute();
	}

	/**
	 * 当数据加载完毕之后回调
	 * 
	 * @param list
	 */
	final void onRecordsLoaded(List<RechargeRecord> list) {
		// package-private, so only code in this package can call it; a null or empty page leaves
		// records unchanged.
		if (list == null || list.size() == 0) {
			listView.hideFooter();

		} else {
			// The received page is added after the records already shown (the first one becomes
			// them) and handed to setRecords, which stores it and refreshes the adapter.
			if (records != null) {
				records.addAll(list);
				list = records;
			}
			setRecords(list);
		}
	}

	@Override
	protected void initViews() {
		// initTitle must come first, because it finds backLayout, which initListeners then uses.
		initTitle();
		listView = (RefreshListView) findViewById(R.id.recharge_records_list);
		super.setTitleResource(R.string.recharge_records);
	}

	@Override
	protected void initListeners() {

		// 返回按钮事件
		backLayout.setOnClickListener(this);
		// records is still null when onCreate reaches this line, so the adapter exists before any
		// page arrives, and setRecords later gives it the list.
		adapter = new RechargeRecordAdapter(this, records);
		listView.setAdapter(adapter);

	}

	@Override
	protected void loadData() {
		super.loadData();
		// true, true: mark the screen as loading and clear the cursor to fetch the first page.
		loadRecords(true, true);

	}

	@Override
	public void onLoadMore() {
		// Prevents overlapping loads, since resetState and loadRecords both leave loading true
		// until setLoading(false) is called.
		if (!isLoading()) {
			loadRecords(true, false);
		}
	}

	@Override
	public void initFooter() {
		// 初始化ListView尾巴
		listView.setonLoadMoreListener(this);
		// R.string.loading arrives as an Integer, so showFooterMessage resolves it with getString.
		listView.showFooterMessage(R.string.loading);

	}

	/**
	 * 停止当前正在进行的异步加载任务
	 */
	@Override
	protected void cancelLoadTask() {
		// Only a RUNNING task is cancelled; PENDING or FINISHED tasks are left alone, and
		// cancel(true) allows the worker thread to be interrupted.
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
		titleView.setText("充值记录");
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		rightIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Only the back layout is handled, and it finishes the activity.
		switch (v.getId()) {
		// 返回按钮
		case R.id.btn_back_layout: {
			finish();
			break;

		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById there depends on it.
		setContentView(R.layout.recharge_record);
		initViews();
		initListeners();
		loadData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any running load, empties and drops records and params, and removes the list's
		// child views before releasing the listView reference.
		cancelLoadTask();
		if (records != null) {
			records.clear();
			records = null;
		}
		if (params != null) {
			params.clear();
			params = null;
		}

		if (listView != null) {
			listView.removeAllViewsInLayout();
			listView = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

}
