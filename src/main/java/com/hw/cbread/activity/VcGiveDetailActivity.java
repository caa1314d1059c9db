/*
 * Lists the gift records for one book in a pull-to-refresh list that also loads more pages.
 * setLayout reads the book id and titles the header, and initView wires the refresh and load-more
 * gestures. A refresh sets page to 1 and requests with index -4, while load-more increments page
 * and requests with index -3. loadData sends the current page to getSubscribeDetailsVc with fixed
 * "2" and "1" arguments. Tapping a row starts an activity by intent action, passing only the book
 * id.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.GiveDetailAdapter2;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;

/**
 * 赠送记录
 */
public class VcGiveDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<GiveDetailInfo>>
        implements ViewEventListener {

    HeadBar headBar;
    private String bookId;
    protected GiveDetailAdapter2 adapter;
    Context context;

    @Override
    public void onViewEvent(View view, Object data) {
        // The cast throws ClassCastException if the adapter ever reports data that is not a
        // GiveDetailInfo.
        openDetail(view, (GiveDetailInfo) data);
    }

    @Override
    protected void initView() {
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.loSwipeRefresh);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 with index -4 marks the response as a refresh rather than
                // an append.
                page = 1;
                loadData(-4, false);
            }
        });
        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is bumped before the request; the base's onApiFailure puts it back if
                // the load-more fails.
                page++;
                loadData(-3, false);
            }
        });
    }

    @Override
    public void loadData(int index, boolean loading) {
        request(index, ((ApiService) api).getSubscribeDetailsVc(UserSession.getUserId(), UserSession.computeSign(), "2", bookId, String.valueOf(page), "1"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // context is assigned in setLayout, so that must have run before this or the adapter
        // receives null.
        adapter = new GiveDetailAdapter2(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void setLayout() {
        context = this;
        setContentView(R.layout.recycler_refresh2);
        bookId = getIntent().getStringExtra("bookid");
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(getString(R.string.giverecord_text));
    }

    public void openDetail(View item, GiveDetailInfo data) {
        // The tapped row's data is not put on the intent; the target screen gets only the book id.
        Intent intent = new Intent("android.intent.action.cbread_voice_datail");
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }
}
