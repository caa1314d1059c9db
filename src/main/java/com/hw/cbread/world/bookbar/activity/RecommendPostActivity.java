/*
 * Shows a paged list of recommended book-bar posts and opens a post when one is tapped. The base
 * class calls loadData for each page and passes the response to onApiSuccess, which hands it to
 * handleResult. The adapter reads the shared dataList, and item clicks come back through
 * onViewEvent, which opens PostHostActivity with the post's id.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.BookBarRecommendAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.PostsInfo;

public class RecommendPostActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<PostsInfo>> implements ViewEventListener {
    Context context = this;
    BookBarRecommendAdapter adapter;
    private HeadBar headBar;
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, RecommendPostActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void loadData(int what, boolean refresh) {
        // The request carries the user id, a sign computed by UserSession, a fixed "1" and the
        // base class's current page. The refresh flag is passed on unchanged.
        this.request(what, ((IBookBar) api).getBookBarRecommend(UserSession.getUserId(), UserSession.computeSign(), "1", String.valueOf(page)), refresh);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        // The adapter gets the base class's dataList itself, so rows handled by handleResult
        // appear in it. Setting this activity as listener routes item clicks to onViewEvent.
        adapter = new BookBarRecommendAdapter(context, dataList);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    protected void initView() {
        // The layout is set first because initHeadBar looks up R.id.headBar in it, and
        // findViewById returns null before setContentView.
        setContentView(R.layout.activity_recyclerview);
        super.initView();
        initHeadBar();
    }
    protected void initHeadBar() {
        headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("书吧推荐");
    }
    @Override
    public void onApiSuccess(int what, Object obj) {
        // The response is cast to a raw BaseListEntity, so any other response type throws
        // ClassCastException here.
        handleResult(what, (BaseListEntity) obj);
    }
    @Override
    public void onViewEvent(View view, Object data) {
        openPost(view,(PostsInfo) data);
    }
    public void openPost(View v, PostsInfo data){
        // Only the post id is passed, under the extra key "postid".
        startActivity(new Intent(context, PostHostActivity.class).putExtra("postid", data.getId()));
    }
}
