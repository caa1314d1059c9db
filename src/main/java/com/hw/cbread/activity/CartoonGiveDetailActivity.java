/*
 * Shows the paged list of reward records for one comic. initLayout reads the "bookid" and "type"
 * extras before it sets the title. loadData sends both extras with the current page to the
 * reward-detail request. A tapped row goes through onViewEvent and openDetail to navigate, which
 * uses type to choose between the reader and the detail page.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.GiveDetailAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.UserSession;

/**
 * 描述：漫画 打赏详情
 */
public class CartoonGiveDetailActivity extends BaseRecyclerViewActivity<ApiService, BaseListEntity<GiveDetailInfo>> implements ViewEventListener {
    Context context = this;

    /**
     * These values are compared with the "type" extra in navigate.
     */
    private static String TYPE_READ = "1";
    private static String TYPE_DETAILS = "2";

    HeadBar headBar;

    private String bookId, type;


    GiveDetailAdapter adapter;

    /***************************************************** 基类请求回调 *************************************************/

    /**
     * 重写方法：接口调用成功回调
     */
    @Override
    public void onApiSuccess(int flag, Object object) {
        // Hands the reply to the base class list handling.
        handleResult(flag, (BaseListEntity) object);
    }


    /**
     * 重写方法：监听点击事件
     */
    @Override
    public void onViewEvent(View v, Object record) {

        openDetail(v, (GiveDetailInfo) record);
    }


    /**
     * 功能：重写方法--请求数据
     */
    @Override
    public void loadData(int typeId, boolean isHeader) {

        // page comes from the base class, and type and bookId must already have been read by
        // getApiClass.
        request(typeId, ((ApiService) api).getRewardCartoonRecordDetail(UserSession.getUserId(), UserSession.computeSign(), type, bookId, String.valueOf(page), "1"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new GiveDetailAdapter(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.recycler_refresh2);
        getApiClass();
        initHeadBar();
    }

    /**
     * 功能：显示漫画详细信息
     */
    public void openDetail(View v, GiveDetailInfo readHistoryInfo) {
        // Only the record's book and chapter ids are used for navigation.
        navigate(readHistoryInfo.getBook_id(), readHistoryInfo.getChapter_id());
    }

    /**
     * 功能：获取参数
     */
    protected void getApiClass() {
        bookId = getIntent().getStringExtra("bookid");
        type = getIntent().getStringExtra("type");
    }

    protected void initHeadBar() {
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle("打赏详情");
    }

    private void navigate(int bookId, int chapterId) {
        // Type "1" opens the comic reader at the tapped chapter, and type "2" opens the comic
        // detail page with only the book id. Any other value does nothing. Both ids go into the
        // intent as strings.
        if (type.equals(TYPE_READ)) {
            Intent intent = new Intent("android.intent.action.cbread_cartoon_read");
            intent.putExtra("bookid", String.valueOf(bookId));
            intent.putExtra("chapterId", String.valueOf(chapterId));
            startActivity(intent);
        } else if (type.equals(TYPE_DETAILS)) {
            Intent i = new Intent("android.intent.action.cbread_cartoon_details");
            i.putExtra("bookid", String.valueOf(bookId));
            startActivity(i);
        }
    }
}
