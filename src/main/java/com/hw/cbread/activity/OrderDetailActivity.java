package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.OrderDetailAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;

/**
 * 描述：小说 订阅记录
 */
public class OrderDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<GiveDetailInfo>> implements ViewEventListener {
    Context context = this;

    HeadBar headBar;

    OrderDetailAdapter adapter;
    private String bookId;

    @Override
    public void onViewEvent(View v, Object record) {
        onDetailClick(v, (GiveDetailInfo) record);
    }

    @Override
    public void loadData(int typeId, boolean isHeader) {
        // Type "1" selects the chapter orders of the book, 10 a page.
        request(typeId, ((ApiService) api).getSubscribeDetails(UserSession.getUserId(), UserSession.computeSign(), "1", bookId, String.valueOf(page), String.valueOf(10), "1"), isHeader);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new OrderDetailAdapter(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.recycler_refresh2);
        bookId = getIntent().getStringExtra("bookid");
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(getString(R.string.orderrecord_text));
    }

    /**
     * 功能：显示小说详细信息
     */
    public void onDetailClick(View v, GiveDetailInfo record) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", bookId);
        startActivity(intent);
    }
}
