/*
 * Shows a paged, filterable list of books fetched from a server, and opens a book's detail screen
 * when a row is tapped. Four tab rows hold the filter state in fields: the girl and boy channel
 * rows set categoryId and subCategoryId, and the book-type and order rows set bookType and
 * orderType from the tab position. A filter change or a pull-down resets pageNow to 1 and calls
 * requestBooks, while a pull-up increments it. parseBooks then replaces the list on page 1 and
 * appends on later pages before refreshing the adapter. initIntentData issues the first request.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.cbread.R;
import com.hw.cbread.adapter.BookDepositoryAdapter;
import com.hw.cbread.base.BaseActivity;
import com.hw.cbread.entity.BookDepositoryInfo;
import com.hw.cbread.ui.TitleLayout;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.whole.CBApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookDepositoryActivity extends BaseActivity{
	TitleLayout titleLayout;
	PullToRefreshListView listView;
	TabLayout girlTabs,boyTabs,bookTypeTabs,orderTabs;
	ArrayList<String> girlCategories,boyCategories,bookTypeCategories,orderCategories;
	private LinkedList<BookDepositoryInfo> books;
	private BookDepositoryAdapter adapter;
	/**
	 * One-based page number sent as page_now. A pull-up bumps it, and every filter change or
	 * pull-down resets it. parseBooks reads it to decide between clearing and appending.
	 */
	private int pageNow = 1;
	/**
	 * Filter values sent with every request. The empty strings and "0" here are the same values
	 * the position-0 tabs set.
	 */
	private String categoryId = "";
	private String subCategoryId = "";
	private String bookType = "0";
	private String orderType = "0";
	/**
	 * Set while a non-zero tab is chosen in the boy or girl row. Each row's listener checks the
	 * other row's flag before accepting a selection.
	 */
	private boolean boyTabSelected,girlTabSelected;

	@Override
	protected void initData() {
		// The list handed to the adapter is never reassigned afterwards. parseBooks only mutates
		// it in place and then calls notifyDataSetChanged.
		books = new LinkedList<BookDepositoryInfo>();
		adapter = new BookDepositoryAdapter(context,books);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_depository;
	}

	@Override
	protected void initView() {

		titleLayout.showBack(getString(R.string.bookdepository_text));
		listView.setAdapter(adapter);

		// Only the pull-from-end gesture is enabled, and it drives onPullUpToRefresh to fetch the
		// next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		// Tab labels come from string arrays. Their order must match the position-to-id switches
		// in initListener and the rule that the type and order rows send their position as the
		// value.
		girlCategories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.girlchannel_category)));
		boyCategories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.boychannel_category)));
		bookTypeCategories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.booktype_category)));
		orderCategories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ordertype_category)));

		addTabs(girlCategories,girlTabs);
		addTabs(boyCategories, boyTabs);
		addTabs(bookTypeCategories, bookTypeTabs);
		addTabs(orderCategories, orderTabs);
	}

	/**
	 * Adds one custom-view tab per entry in list order, so a tab's position equals its array
	 * index. Scrollable mode lets long rows overflow sideways.
	 */
	private void addTabs(List list, TabLayout tablayout){
		int i;
		for (i = 0; i < list.size(); i++) {
			tablayout.addTab(tablayout.newTab().setCustomView(createCategoryTab(list.get(i).toString())));
		}
		tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
	}

	@Override
	protected void initListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the row through the parent's adapter, which maps the clicked position to
				// its item, and opens the detail screen for that item's book_id.
				BookDepositoryInfo bookDepositoryInfo = (BookDepositoryInfo) parent.getAdapter().getItem(position);
				openBookDetail(bookDepositoryInfo.getBook_id());
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNow = 1;
				requestBooks(categoryId, subCategoryId, bookType, orderType);
				updateRefreshTime();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, on page 2 a pull-up sets pageNow to 3 and requests the third page
				// of 8 with the current filters, which parseBooks then appends. The last-updated
				// label is set when the request starts, not when its response arrives.
				pageNow++;
				requestBooks(categoryId, subCategoryId, bookType, orderType);
				updateRefreshTime();
			}
		});

		// Girl and boy channels exclude each other: only one may have a non-default tab selected
		girlTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// A selection in this row while the boy row is on a non-zero tab is refused: a
				// toast is shown and this row is moved back to position 0.
				if (!boyTabSelected){
					if (tab.getPosition() !=  0 ){
						girlTabSelected = true;
					}else{
						girlTabSelected = false;
					}
					pageNow = 1;
					// Positions 1 to 3 fill categoryId and positions 4 to 6 fill subCategoryId,
					// each clearing the other; position 0 clears both. A position above 6 changes
					// nothing and sends no request.
					switch (tab.getPosition()) {
						case 0:
							categoryId = "";
							subCategoryId = "";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 1:
							categoryId = "8";
							subCategoryId = "";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 2:
							categoryId = "9";
							subCategoryId = "";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 3:
							categoryId = "10";
							subCategoryId = "";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 4:
							categoryId = "";
							subCategoryId = "104";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 5:
							categoryId = "";
							subCategoryId = "108";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
						case 6:
							categoryId = "";
							subCategoryId = "109";
							requestBooks(categoryId, subCategoryId, bookType, orderType);
							break;
					}
				}else{
					ToastUtils.showShort(R.string.bookdepository_select_tips1);
					girlTabs.getTabAt(0).select();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		boyTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Mirrors the girl row. Here, though, positions 1 to 6 set only categoryId and
				// always clear subCategoryId. A selection while the girl row is on a non-zero tab
				// gets the same toast and a reset to position 0.
				if (!girlTabSelected){
					if (tab.getPosition() != 0){
						boyTabSelected = true;
					}else{
						boyTabSelected = false;
					}
					pageNow = 1;
					switch (tab.getPosition()){
						case 0:
							categoryId = "";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
						case 1:
							categoryId = "3";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
						case 2:
							categoryId = "1";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
						case 3:
							categoryId = "2";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
						case 4:
							categoryId = "4";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId, bookType, orderType);
							break;
						case 5:
							categoryId = "5";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
						case 6:
							categoryId = "6";
							subCategoryId = "";
							requestBooks(categoryId,subCategoryId,bookType,orderType);
							break;
					}
				}else{
					ToastUtils.showShort(R.string.bookdepository_select_tips1);
					boyTabs.getTabAt(0).select();
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				tab.getPosition();
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				tab.getPosition();
			}
		});

		bookTypeTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				pageNow = 1;
				// The tab position is the value sent, so position 2 gives book_type "2". The fresh
				// value is passed directly, and it equals the field just set.
				bookType = String.valueOf(tab.getPosition());
				requestBooks(categoryId, subCategoryId, String.valueOf(tab.getPosition()), orderType);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		orderTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				pageNow = 1;
				// The same position-as-value rule applies to order_type; for example, tab 1 sends
				// "1".
				orderType = String.valueOf(tab.getPosition());
				requestBooks(categoryId, subCategoryId, bookType, String.valueOf(tab.getPosition()));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}

	private void updateRefreshTime() {
		// Abbreviated date and time of the current moment, shown as the pull header's last-updated
		// text.
		String label = DateUtils.formatDateTime(context,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
	}

	@Override
	protected void initIntentData() {
		// A non-empty monthvipcategory extra preselects book-type tab 3 and asks for book_type
		// "3". Otherwise the first request uses all default filters, with pageNow still at 1.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("monthvipcategory"))){
			bookTypeTabs.getTabAt(3).select();
			requestBooks("","","3","0");
		}else{
			requestBooks("","","0","0");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sends the four filters plus pageNow, a page size of 8 and the user's id and signature as GET
	 * query parameters, with the request tagged by this activity. The first argument goes out as
	 * f_category_id and the second as category_id, so callers pass categoryId and then
	 * subCategoryId.
	 */
	private void requestBooks(String tidStr,String fidStr,String booktypeStr,String orderStr) {
		showLoading();
		String url = "https://api.bookstore.example/newclient/newstacks";
		OkHttpUtils.get().url(url).tag(this).addParams("user_id", CBApplication.getUserIdString())
				.addParams("user_sign", CBApplication.getMd5UserSignKey())
				.addParams("f_category_id", tidStr)
				.addParams("category_id", fidStr)
				.addParams("book_type",booktypeStr)
				.addParams("order_type", orderStr)
				.addParams("page_now", String.valueOf(pageNow))
				.addParams("page_size", "8").addParams("devos", "1").build().execute(new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				// The response is cast to String, and the loading indicator is hidden before
				// parsing starts.
				handleResponse((String) response);
			}

			public void handleResponse(String response){
				dismissLoading();
				parseBooks(response);
			}
		});
	}

	private void parseBooks(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			Boolean flag = jsonObject.getBoolean("flag");
			if (flag){
				// Page 1 replaces the list and later pages append to it. When flag is false, the
				// list is left untouched.
				if (pageNow == 1) books.clear();
				JSONObject jsonContent = jsonObject.getJSONObject("content");
				JSONArray jsonArray = jsonContent.getJSONArray("data");
				for (int i=0;i<jsonArray.length();i++){
					// Each array element is turned back into a JSON string and mapped onto
					// BookDepositoryInfo by fastjson.
					BookDepositoryInfo bookDepositoryInfo = JSON.parseObject(jsonArray.get(i).toString(), BookDepositoryInfo.class);
					books.add(bookDepositoryInfo);
				}
				adapter.notifyDataSetChanged();
			}
			// Ends the pull animation whether flag was true or false. It is not reached when a
			// JSONException is thrown, because the catch only prints the stack trace.
			listView.onRefreshComplete();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void openBookDetail(String bookid) {
		// The detail screen receives the book id under the extra key "bookid".
		startActivity(new Intent(context,BookDetailActivity_.class).putExtra("bookid",bookid));
	}

	public View createCategoryTab(String text){
		// Inflated without a parent, and the label text goes into tv_category.
		View vCategory = LayoutInflater.from(context).inflate(R.layout.item_bookdepository_category,null);
		TextView tvCategory = (TextView) vCategory.findViewById(R.id.tv_category);
		tvCategory.setText(text);
		return vCategory;
	}
}
