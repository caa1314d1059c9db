/*
 * Pages through the signed-in user's collected posts under a header titled "我的收藏". Tapping a
 * collected post opens its host screen, passing both its bar id and post id. The base list
 * activity drives loading and paging, and this class builds the request and the adapter. An
 * empty/error overlay is created on the first empty or failed result and is hidden again whenever
 * a later result arrives.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.MyCollectionAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.MyCollection;

import java.util.HashMap;

public class MyCollectActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<MyCollection>> implements ViewEventListener {
	private HeadBar headBar;
	private StatusLayoutManager statusLayout;

	@Override
	public void onApiSuccess(int i, Object o) {
		handleResult(i, (BaseListEntity) o);
	}

	@Override
	public void onViewEvent(View view, Object o) {
		openCollectPost(view, (MyCollection) o);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_recyclerview);
	}

	@Override
	protected void initData() {
		// The base setup runs first, then the header in activity_recyclerview gets its title.
		super.initData();
		headBar = (HeadBar) findViewById(R.id.headBar);
		headBar.setTitle("我的收藏");
	}


	@Override
	public void loadData(int tag, boolean isLoading) {
		request(tag, ((IBookBar) this.api).getCollects(this.getApiClass()), isLoading);
	}

	// Request parameters for the current page
	private HashMap<String, String> getApiClass() {
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", UserSession.getUserId());
		params.put("user_sign", UserSession.computeSign());
		params.put("devos", "1");
		// page_now carries the base class's current page as text; for example, page 3 becomes "3".
		params.put("page_now", String.valueOf(this.page));
		return params;
	}

	@Override
	public BaseBindingAdapter createAdapter() {
		MyCollectionAdapter adapter = new MyCollectionAdapter(this.dataList);
		adapter.setListener(this);
		return adapter;
	}

	public void openCollectPost(View view, MyCollection data) {
		Intent intent = new Intent("android.intent.action.cbread_posts_host");
		// Unlike the likes list, this sends the bar id as "barid" and the collection's id as
		// "postid".
		intent.putExtra("barid", data.getBid());
		intent.putExtra("postid", data.getId());
		startActivity(intent);
	}

	@Override
	public void onEmptyData() {
		this.initStatusLayout();
		this.statusLayout.showEmpty();
	}

	@Override
	public void handleResult(int flag, BaseListEntity data) {
		if (this.statusLayout != null) {
			this.statusLayout.showContent();
		}
		super.handleResult(flag, data);
	}

	@Override
	public void onApiFailure(int flag, int code, String errorMsg) {
		this.initStatusLayout();
		// The error view is shown before the base failure handling runs.
		this.statusLayout.showError();
		super.onApiFailure(flag, code, errorMsg);
	}

	private void initStatusLayout() {
		if (this.statusLayout == null) {
			this.statusLayout = StatusLayoutManager.newBuilder(this).setEmptyLayout(R.layout.vw_empty).setErrorLayout(R.layout.vw_error).setRetryViewId(R.id.Neterror).setOnRetryListener(() -> {
				this.loadData(-1, true);
			}).build();
			LinearLayout layout = (LinearLayout) this.findViewById(R.id.loContent);
			// The overlay is built once and inserted at index 1 of loContent, after its first
			// child; retry reloads with tag -1.
			layout.addView(this.statusLayout.getRootView(), 1);
		}
	}

}
