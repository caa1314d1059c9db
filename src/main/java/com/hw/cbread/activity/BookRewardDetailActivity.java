/*
 * Lists the reward records of one book in a refreshable list with a fixed header. The book id
 * comes from the intent extra set by start and is read in initLayout. It is sent, together with
 * the user id, a computed sign and the current page, in every loadData request. Results come back
 * through onApiSuccess, which casts them to BaseListEntity and passes them to handleResult, and
 * createAdapter binds BookRewardAdapter to the inherited dataList.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookRewardAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;

/**
 * 打赏详情
 */

public class BookRewardDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity> {

	BookRewardAdapter rewardAdapter;
	private String bookId;
	Context context = this;
	HeadBar headBar;

	/**
	 * 启动方法
	 */
	public static void start(Context context, String bookId) {
		Intent intent = new Intent(context, BookRewardDetailActivity.class);
		intent.putExtra("bookid", bookId);
		context.startActivity(intent);
	}

	@Override
	public void loadData(int type, boolean showProgress) {
		// Each call sends the inherited page value, so the page fetched depends on the base
		// class's state at the time of the call.
		request(type, ((ApiService) api).getMoreBookRewards(UserSession.getUserId(), UserSession.computeSign(), bookId, String.valueOf(10), String.valueOf(page), "1"), showProgress);
	}

	@Override
	public BaseBindingAdapter createAdapter() {
		rewardAdapter = new BookRewardAdapter(context, dataList);
		return rewardAdapter;
	}

	@Override
	protected void initLayout() {

		setContentView( R.layout.recycler_refresh2 );
		bookId = getIntent().getStringExtra("bookid");
	}

	@Override
	protected void initData() {
		super.initData();
		getApiClass();

	}

	@Override
	public void onApiSuccess(int flag, Object result) {
		BaseListEntity listEntity = (BaseListEntity) result;
		handleResult(flag, listEntity);
	}

	/**
	 * Despite its name, this sets the header bar title and adds a header view to the inherited
	 * recyclerView. It runs after super.initData.
	 */
	protected void getApiClass() {
		headBar = (HeadBar) findViewById(R.id.headbar);
		headBar.setTitle(getString(R.string.reward_detail));

		View headView = LayoutInflater.from(context).inflate(R.layout.list_bookreward_header, null);
		recyclerView.setHeaderView(headView);
	}
}
