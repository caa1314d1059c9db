/*
 * Paged list of the user's replies or likes, chosen by the "type" intent extra: 1 calls
 * getBookReplys, 2 calls getBookLikes, and each sets the head bar title. Results go through
 * handleResult into the shared dataList that ReplyAdapter shows. Tapping a row opens the comment
 * detail screen for that row's pid. A status layout is created the first time the list is empty or
 * a request fails, and is then reused. Once it exists, each good result switches it back to
 * content.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.ReplyAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.ReplyData;

import java.util.HashMap;

public class BookReplyActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<ReplyData>> implements ViewEventListener {
    private HeadBar headBar;
    private StatusLayoutManager statusLayout;
    private int replyType;

    @Override
    public void onApiSuccess(int flag, Object result) {
        handleResult(flag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        openReplyDetail(view, (ReplyData) data);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_reply);
        headBar = (HeadBar) findViewById(R.id.headBar);
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, so replies are shown. The type is read before
        // super.initData so it is already set for anything that base method does.
        replyType = getIntent().getIntExtra("type", 1);
        super.initData();
    }

    @Override
    public void loadData(int flag, boolean bindLifecycle) {
        // Any type other than 1 or 2 sends no request and leaves the title unchanged.
        if (replyType == 1) {
            request(flag, ((IBookBar) api).getBookReplys(getApiClass()), bindLifecycle);
            headBar.setTitle("回复");
        } else if (replyType == 2) {
            request(flag, ((IBookBar) api).getBookLikes(getApiClass()), bindLifecycle);
            headBar.setTitle("喜欢");
        }
    }

    /**
     * Despite its name, this builds the request parameters: the session user id and sign, devos
     * "1", and the current page number.
     */
    private HashMap<String, String> getApiClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", UserSession.getUserId());
        map.put("user_sign", UserSession.computeSign());
        map.put("devos", "1");
        map.put("page_now", String.valueOf(page));
        return map;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        ReplyAdapter adapter = new ReplyAdapter(dataList);
        // The Instances wrapper routes row taps to onViewEvent on this activity.
        Instances<ReplyData> instances = new Instances<>(this);
        instances.setOnclick(this);
        adapter.setListener(instances);
        return adapter;
    }

    public void openReplyDetail(View view, ReplyData data) {
        Intent intent = new Intent("android.intent.action.cbread_comment_detail");
        intent.putExtra("bookid", data.getPid());
        startActivity(intent);
    }

    @Override
    public void onEmptyData() {
        ensureStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int flag, BaseListEntity result) {
        // The status layout is null until the first empty or error state, so before then there is
        // nothing to switch back.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.handleResult(flag, result);
    }

    @Override
    public void onApiFailure(int flag, int code, String msgStr) {
        ensureStatusLayout();
        statusLayout.showError();
        super.onApiFailure(flag, code, msgStr);
    }

    /**
     * The status layout is built at most once. Its view is inserted at index 1 of loContent, and
     * its retry button reloads with flag -1.
     */
    private void ensureStatusLayout() {
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            BookReplyActivity.this.loadData(-1, true);
                        }
                    })
                    .build();
            LinearLayout contentLayout = (LinearLayout) findViewById(R.id.loContent);
            contentLayout.addView(statusLayout.getRootView(), 1);
        }
    }

}
