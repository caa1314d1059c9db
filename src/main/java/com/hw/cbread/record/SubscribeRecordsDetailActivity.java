/*
 * Shows one book's subscription records as a paged list, with the book id taken from the launching
 * intent's "bookId" extra. onCreate builds the views, attaches the adapter and back listener, then
 * loadData starts the first request. requestRecords checks the network, marks the screen as
 * loading, cancels any running task and starts a SubscribeRecordsLoadTask for the book and an
 * optional next-page token. showRecords replaces the list and appendRecords adds a page to it,
 * while pageInfo decides whether load-more is offered. onDestroy cancels the task and drops the
 * held lists and views.
 */
package com.hw.cbread.record;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * desc 定制记录详细
 * 
 */
public class SubscribeRecordsDetailActivity extends BaseActivity {

	RefreshListView listView;

	private LinearLayout headerBack;
	private TextView titleView;
	ImageView emptyIcon;
	RelativeLayout rootLayout;

	/**
	 * Alias of this, passed where an explicit activity reference is wanted.
	 */
	SubscribeRecordsDetailActivity self = this;
	private SubscribeRecordsAdapter adapter;
	
	private List<SubscribeRecord> records;
	private String bookId;
	private String bookName;

	protected SubscribeRecordsLoadTask loadTask;
	/**
	 * Read for its "nextPage" entry; null means load-more is not offered, as both onLoadMore and
	 * showRecords test it.
	 */
	HashMap<String, Object> pageInfo = null;

	/**
	 * desc 显示数据
	 * 
	 * @param newRecords
	 */
	void showRecords(List<SubscribeRecord> newRecords) {
		// A null or empty list keeps the current records, but the adapter is still told to redraw
		// below.
		if ((newRecords != null) && (newRecords.size() > 0)) {
			// The reference is kept, not copied, so appendRecords later adds into this same list
			// object.
			records = newRecords;
			adapter.setRecords(records);
			// The footer that enables load-more is attached while the task left a next page and no
			// request is in flight.
			if ((pageInfo != null) && !isLoading()) {
				initFooter();
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * showMsg is handed to setLoading, and refresh true restarts from the first page by sending a
	 * null token.
	 */
	private void requestRecords(boolean showMsg, boolean refresh) {
		if (AppUtils.isNetworkAvailable(this)) {
			setLoading(showMsg);
			// Cancelling first keeps at most one running load task per screen.
			cancelLoadTask();
			// the next page is kept in the inherited field and handed to the task
			nextPage = null;
			if (!refresh) {
				// Refresh false with pageInfo null also sends null, so it behaves like a refresh.
				nextPage = pageInfo != null ? pageInfo.get("nextPage").toString() : null;
			}
			loadTask = new SubscribeRecordsLoadTask(this, self, bookId, nextPage);

			loadTask.execute(3);
		} else {
			// Without a network no task is created and only a message is shown.
			AppUtils.showMessage(self, "\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u6709\u4e9b\u5f02\u5e38\u54e6\uff0c\u8bf7\u91cd\u8bd5");
		}
	}

	final void appendRecords(List<SubscribeRecord> newRecords) {
		if ((newRecords != null) && (newRecords.size() != 0)) {
			records.addAll(newRecords);
			adapter.setRecords(records);
		} else {
			// An empty page hides the footer, leaving the list without its load-more prompt.
			listView.hideFooter();
		}
	}

	@Override
	protected void initViews() {
		// header
		initHeader();
		// body
		listView = (RefreshListView) findViewById(R.id.com_activity_list);
	}

	@Override
	protected void initListeners() {
		// records is still null at this point in onCreate; data reaches the adapter later through
		// setRecords.
		adapter = new SubscribeRecordsAdapter(self, records);
		listView.setAdapter(adapter);
		headerBack.setOnClickListener(new HeaderBackClickListener(this));
	}

	@Override
	protected void loadData() {
		super.loadData();
		// The first load shows the loading message and starts from page one.
		requestRecords(true, true);
	}

	@Override
	public void onLoadMore() {
		// Ignored while a request is running, so scrolling cannot start overlapping page loads, and
		// past the last page.
		if (!super.isLoading() && pageInfo != null) {
			requestRecords(true, false);
		}
	}

	@Override
	public void initFooter() {
		// The load-more listener is registered only when a footer is shown, not in initListeners.
		listView.setonLoadMoreListener(this);
		listView.showFooterMessage(R.string.com_load_more);
	}

	@Override
	protected void cancelLoadTask() {
		if (loadTask != null) {
			// Only a task in the RUNNING state is cancelled, with interruption of its worker
			// thread allowed.
			if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
				loadTask.cancel(true);
			}
		}
	}

	/**
	 * desc 初始化header
	 */
	protected void initHeader() {
		headerBack = (LinearLayout) findViewById(R.id.com_title_bar_back);
		titleView = (TextView) findViewById(R.id.com_title_bar_title);
		titleView.setText("消费详情");
		emptyIcon = (ImageView) findViewById(R.id.com_title_bar_network);
		emptyIcon.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.com_refresh_activity_list);
		bookName = this.getIntent().getStringExtra("name");
		bookId = this.getIntent().getStringExtra("bookId");
		// initViews must run first because initListeners uses listView and headerBack, and
		// loadData comes last so the adapter exists before any data is shown.
		initViews();
		initListeners();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The running load task is cancelled so it is not left working for a destroyed screen.
		cancelLoadTask();

		if (records != null) {
			records.clear();
			records = null;
		}

		if (pageInfo != null) {
			pageInfo.clear();
			pageInfo = null;
		}
		pageInfo = null;
		adapter = null;

		if (listView != null) {
			listView.removeAllViewsInLayout();
			listView = null;
		}
		if (rootLayout != null) {
			rootLayout.removeAllViewsInLayout();
			rootLayout = null;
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
