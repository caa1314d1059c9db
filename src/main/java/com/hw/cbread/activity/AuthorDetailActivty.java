/*
 * Shows the books listed for one author in a non-refreshing recycler list, with the "typename"
 * extra as the title and "typeid" as the id sent to getAuthorBooks. The base list activity drives
 * loading and hands each result to handleResult. The adapter reports row taps back through
 * onViewEvent, which opens the book detail screen by its book id.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.adapter.AuthorBookAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class AuthorDetailActivty extends BaseRecyclerViewActivity<ApiService, BaseListEntity<CommonBookInfo>> implements ViewEventListener {

    AuthorBookAdapter adapter;
    /**
     * Set at construction, so the adapter and the detail intent use this activity as their
     * context.
     */
    Context context = this;

    HeadBar headBar;

    private String typeId;
    private String typeName;

    @Override
    public void onApiSuccess(int flag, Object result) {
        handleResult(flag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        onBookClick(view, (CommonBookInfo)data);
    }

    @Override
    public void loadData(int tag, boolean loadMore) {
        // Every call sends the same query with fixed arguments; loadMore is not passed on to
        // request.
        request(tag, ((ApiService) api).getAuthorBooks(UserSession.getUserId(), UserSession.computeSign(), "1", typeId,"4.0"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        adapter = new AuthorBookAdapter(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.recycler_no_refresh2);
        // Extras are read as soon as the layout is set, so typeName holds the title for the head
        // bar.
        readIntent();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initHeadBar();
    }

    public void onBookClick(View view ,CommonBookInfo data) {
        openBookDetail(data.getBook_id());

    }

    protected void readIntent() {
        Intent intent = getIntent();
        typeName =intent.getStringExtra("typename");
        typeId = intent.getStringExtra("typeid");
    }

    protected void initHeadBar() {
        headBar=(HeadBar)findViewById(R.id.head_bar);
        headBar .setTitle(typeName);
    }

    private void openBookDetail(String bookId){
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", bookId);
        context.startActivity(intent);
    }
}
