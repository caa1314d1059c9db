/*
 * Pages through the posts the signed-in user liked and opens a liked post's host screen when a row
 * is tapped. Loading, paging and filling the list come from BaseRecyclerViewActivity, while this
 * class supplies the request, the adapter and an empty/error overlay. The overlay is created only
 * on the first empty or failed result, and each later result hides it again before the list
 * updates.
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
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.LikeAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.Like;

import java.util.HashMap;

public class LikeActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<Like>> implements ViewEventListener {
	private StatusLayoutManager statusLayout;

	@Override
	public void onApiSuccess(int i, Object o) {
		handleResult(i, (BaseListEntity) o);
	}

	@Override
	public void onViewEvent(View view, Object o) {
		// The adapter reports row taps here because createAdapter registers this activity as its
		// listener.
		openPostHost(view, (Like) o);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_mine_like);
	}

	@Override
	public void loadData(int tag, boolean isLoading) {
		request(tag, ((IBookBar) this.api).getBookbarLikes(this.getApiClass()), isLoading);
	}

	// Request parameters for the current page
	private HashMap<String, String> getApiClass() {
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", UserSession.getUserId());
		params.put("user_sign", UserSession.computeSign());
		params.put("devos", "1");
		// page is the base class's current page held as a number, so page 2 is sent as "2".
		params.put("page_now", String.valueOf(this.page));
		return params;
	}

	@Override
	public BaseBindingAdapter createAdapter() {
		LikeAdapter adapter = new LikeAdapter(this.dataList);
		adapter.setListener(this);
		return adapter;
	}

	public void openPostHost(View view, Like data) {
		// The target screen is found by its implicit action string, and only the liked post's pid
		// is passed, as "postid".
		Intent intent = new Intent("android.intent.action.cbread_posts_host");
		intent.putExtra("postid", data.getPid());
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
			// Clears a previous empty or error view before the list is updated.
			this.statusLayout.showContent();
		}
		super.handleResult(flag, data);
	}

	@Override
	public void onApiFailure(int flag, int code, String errorMsg) {
		this.initStatusLayout();
		this.statusLayout.showError();
		super.onApiFailure(flag, code, errorMsg);
	}

	private void initStatusLayout() {
		if (this.statusLayout == null) {
			this.statusLayout = StatusLayoutManager.newBuilder(this).setEmptyLayout(R.layout.vw_empty).setErrorLayout(R.layout.vw_error).setRetryViewId(R.id.Neterror).setOnRetryListener(() -> {
				// Retry calls loadData with tag -1 to request the data again.
				this.loadData(-1, true);
			}).build();
			LinearLayout layout = (LinearLayout) this.findViewById(R.id.loContent);
			// Index 1 places the overlay right after loContent's first child; the null check above
			// keeps it from being added twice.
			layout.addView(this.statusLayout.getRootView(), 1);
		}
	}
}
