/*
 * Lists the order records for one book in the shared paged list screen. setLayout sets the content
 * view, reads the book id from the intent and titles the header. loadData asks the subscribe
 * endpoint for the current page with fixed "1" arguments and passes the refresh flag through to
 * request. Each successful response is forwarded to the base handleResult.
 */
package com.hw.cbread.activity;

import android.content.Context;

import com.hw.cbread.R;
import com.hw.cbread.adapter.OrderDetailAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;

/**
 * 订购记录
 */
public class VcOrderDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<GiveDetailInfo>> {

    HeadBar headBar;
    OrderDetailAdapter adapter;
    /**
     * Only stores a reference to this activity, which is valid from construction onward.
     */
    Context                                     context = this;
    private String                              bookId;

    @Override
    public void onApiSuccess(int index, Object result) {
        // The raw cast assumes every success result is a BaseListEntity, or a ClassCastException
        // follows.
        handleResult(index, (BaseListEntity) result);
    }

    @Override
    public void loadData(int index, boolean refresh) {
        // The refresh flag is handed to request unchanged, so the base decides how the page is
        // shown.
        request(index, ((ApiService) api).subscribe(UserSession.getUserId(), UserSession.computeSign(), "1", bookId, String.valueOf(page), "1"), refresh);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new OrderDetailAdapter(context, dataList);
        return adapter;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.recycler_refresh2);
        bookId = getIntent().getStringExtra("bookid");
        initHeadBar();
    }

    protected void initHeadBar() {
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(getString(R.string.orderrecord_text));
    }
}
