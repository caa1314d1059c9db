/*
 * Shows the reward records of one novel as a pull-to-refresh list that loads further pages on
 * scroll. initLayout reads the book id and sets the title, and initView wires the refresh and
 * load-more listeners. Both listeners change the shared page counter before calling loadData.
 * Tapping any record opens the detail page of this activity's book.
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
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;

/**
 * 描述：小说 打赏记录
 */
public class GiveDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<GiveDetailInfo>> implements ViewEventListener {
    /**
     * Set in initLayout and passed to the adapter in createAdapter.
     */
    Context context;

    HeadBar headBar;

    protected GiveDetailAdapter2 adapter;
    private String bookId;

    @Override
    public void onViewEvent(View v, Object record) {

        openBookDetail(v, (GiveDetailInfo) record);
    }

    @Override
    protected void initView() {
        // initView looks up the list and refresh views itself and attaches their listeners.
        recyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerview);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.loSwipeRefresh);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with flag -4.
                page = 1;
                loadData(-4, false);
            }
        });

        recyclerView.setOnLoadMoreListener(new RefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is advanced before the request, so the request asks for the next
                // page with flag -3.
                page++;
                loadData(-3, false);
            }
        });

    }

    /**
     * 功能：重写方法--请求数据
     */
    @Override
    public void loadData(int typeId, boolean isHeader) {

        // Requests ten records per page for this book, and passes the isHeader flag on to request.
        request(typeId, ((ApiService) api).getSubscribeDetails(UserSession.getUserId(), UserSession.computeSign(), "2", bookId, String.valueOf(page), String.valueOf(10), "1"), isHeader);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new GiveDetailAdapter2(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initLayout() {
        context = this;
        setContentView(R.layout.recycler_refresh2);

        bookId = getIntent().getStringExtra("bookid");

        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(getString(R.string.giverecord_text));
    }

    /**
     * 功能：显示小说详细信息
     */
    public void openBookDetail(View v, GiveDetailInfo r) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        // The book id comes from the intent extra, not from the tapped record, so every row opens
        // the same book.
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }
}
