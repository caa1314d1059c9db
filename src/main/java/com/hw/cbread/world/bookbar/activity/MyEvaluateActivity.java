/*
 * Pages through the signed-in user's evaluations, using the same request parameters and the same
 * empty/error overlay as the other list screens here.
 */
package com.hw.cbread.world.bookbar.activity;

import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.MyEvaluateAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;

import java.util.HashMap;
import com.hw.cbread.world.bookbar.entity.MyEvaluate;

public class MyEvaluateActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<MyEvaluate>> {

	private StatusLayoutManager statusLayout;

	@Override
	public void onApiSuccess(int i, Object o) {
		handleResult(i, (BaseListEntity) o);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_mine_evaluate);
	}

	@Override
	public void loadData(int tag, boolean isLoading) {
		// Each load asks getEvaluates for the page currently held in the base class's page field.
		request(tag, ((IBookBar) this.api).getEvaluates(this.getApiClass()), isLoading);
	}

	// Request parameters for the current page
	private HashMap<String, String> getApiClass() {
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", UserSession.getUserId());
		params.put("user_sign", UserSession.computeSign());
		params.put("devos", "1");
		params.put("page_now", String.valueOf(this.page));
		return params;
	}


	@Override
	public BaseBindingAdapter createAdapter() {
		// No listener is set on this adapter, so taps on rows are not handled.
		return new MyEvaluateAdapter(this.dataList);
	}


	@Override
	public void onEmptyData() {
		this.initStatusLayout();
		this.statusLayout.showEmpty();
	}

	@Override
	public void handleResult(int flag, BaseListEntity data) {
		if (this.statusLayout != null) {
			// An overlay left from an earlier empty or failed load is hidden once a new result
			// arrives.
			this.statusLayout.showContent();
		}
		super.handleResult(flag, data);
	}

	@Override
	public void onApiFailure(int flag, int code, String errorMsg) {
		this.initStatusLayout();
		// Shows the error view, building the overlay first if no empty or failed load has happened
		// yet.
		this.statusLayout.showError();
		super.onApiFailure(flag, code, errorMsg);
	}

	private void initStatusLayout() {
		if (this.statusLayout == null) {
			this.statusLayout = StatusLayoutManager.newBuilder(this).setEmptyLayout(R.layout.vw_empty).setErrorLayout(R.layout.vw_error).setRetryViewId(R.id.Neterror).setOnRetryListener(() -> {
				// Retry reloads through loadData with tag -1.
				this.loadData(-1, true);
			}).build();
			LinearLayout layout = (LinearLayout) this.findViewById(R.id.loContent);
			// The overlay is added at index 1 of loContent only once, guarded by the null check.
			layout.addView(this.statusLayout.getRootView(), 1);
		}
	}
}
