/*
 * Lists the books from one of two paged endpoints, with the endpoint chosen by the typeid intent
 * extra, in the recycler screen of BaseRecyclerViewActivity. initLayout reads the extras and puts
 * typename in the head bar. loadData picks getMoreReview or getMoreRelease and passes it the
 * current page. createAdapter wraps dataList in a FilmMoreAdapter that reports clicks back here,
 * and a clicked book opens the detail screen through a custom intent action.
 */
package com.hw.cbread.category.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hw.cbread.category.CategoryApi;
import com.hw.cbread.category.R;
import com.hw.cbread.category.adapter.FilmMoreAdapter;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.CommonBookInfo;

public class FilmMoreAcitivty extends BaseRecyclerViewActivity<CategoryApi, BaseListEntity<CommonBookInfo>> implements ViewEventListener {
    /**
     * Set when the instance is constructed, so it is already available when createAdapter builds
     * the adapter.
     */
    Context context = FilmMoreAcitivty.this;

    FilmMoreAdapter bookAdapter;
    HeadBar headBar;

    private String typeName;
    private String typeId;

    @Override
    public void onApiSuccess(int action, Object response) {
        // The response is cast to a raw BaseListEntity before it is passed to the inherited
        // handleResult.
        handleResult(action, (BaseListEntity) response);
    }

    @Override
    public void onViewEvent(View view, Object data) {
       // Each item event is assumed to carry a CommonBookInfo.
       onBookClicked(view, (CommonBookInfo) data);
    }

    @Override
    public void loadData(int action, boolean showNoDataWithEmpty) {
        // typeId must be present. "83" picks getMoreReview and "84" picks getMoreRelease; for
        // example, "83" on page 2 sends "2". Any other value sends no request at all.
        if (typeId.equals("83")) {
            String deviceId = UserSession.getUserId();
            String key = UserSession.computeSign();
            request(action, ((CategoryApi)api).getMoreReview(deviceId, key, String.valueOf(page), "1", "4.0"));
        }else if (typeId.equals("84")){
            String deviceId = UserSession.getUserId();
            String key = UserSession.computeSign();
            request(action, ((CategoryApi)api).getMoreRelease(deviceId, key, String.valueOf(page), "1", "4.0"));
        }
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        bookAdapter = new FilmMoreAdapter(context, dataList);
        // Registers this activity, so taps on items reach onViewEvent.
        bookAdapter.setListener(this);
        return bookAdapter;
    }

    @Override
    protected void initLayout(){
        setContentView(R.layout.recycler_refresh2);
        // The extras are read before setupHeadBar, because the title it sets is typeName.
        getApiClass();
        setupHeadBar();
    }

    protected void getApiClass() {
        typeName = getIntent().getStringExtra("typename");
        typeId = getIntent().getStringExtra("typeid");
    }

    protected void setupHeadBar() {
        headBar = (HeadBar) findViewById(R.id.headbar);
        headBar.setTitle(typeName);
    }

    private void openBookDetail(String bookId){
        // An implicit intent addressed by action name; the book id travels in the "bookid" extra.
        Intent intent = new Intent().setAction("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid",  bookId);
        startActivity(intent);
    }

    public void onBookClicked(View previewImage, CommonBookInfo bookInfo) {
        openBookDetail(bookInfo.getBook_id());
    }
}
