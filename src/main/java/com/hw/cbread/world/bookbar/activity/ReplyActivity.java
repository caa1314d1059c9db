/*
 * Shows a paged list of `ReplyData` entries for the signed-in user, fetched through
 * `getBookbarReplys` with the session id, sign and current page. A tap on a row goes from
 * `ReplyAdapter` through an `Instances` wrapper back to `onViewEvent`, which opens the post by its
 * pid. The first empty or failed load builds a status layout into the content area. Later
 * successful results switch that layout back to content, and its retry view reloads the list.
 */
package com.hw.cbread.world.bookbar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.bookbar.adapter.ReplyAdapter;
import com.hw.cbread.world.bookbar.api.IBookBar;
import com.hw.cbread.world.bookbar.entity.ReplyData;

import java.util.HashMap;

public class ReplyActivity extends BaseRecyclerViewActivity<IBookBar, BaseListEntity<ReplyData>> implements ViewEventListener {

    /**
     * Stays null until the first empty or failed load, so screens that only ever succeed never
     * build the status views.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int flag, Object response) {
        // The raw cast expects the response to be the list entity requested in `loadData`.
        handleResult(flag, (BaseListEntity) response);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        openPostDetail(v, (ReplyData) data);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_reply);
    }

    @Override
    public void loadData(int flag, boolean showLoading) {
        // The query map is rebuilt on every call, so it carries whatever value the inherited page
        // counter has at that moment.
        request(flag, ((IBookBar) api).getBookbarReplys(getApiClass()), showLoading);
    }

    /**
     * The page_now value comes from the inherited page field when the map is built; for example,
     * page 2 is sent as "2".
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
        ReplyAdapter mAdapter = new ReplyAdapter(dataList);
        // The adapter is not given this activity directly; its clicks pass through this wrapper,
        // whose onclick target is this activity, and end in `onViewEvent`.
        Instances<ReplyData> replysite = new Instances<ReplyData>(this);
        replysite.setOnclick(this);
        mAdapter.setListener(replysite);
        return mAdapter;
    }

    public void openPostDetail(View view, ReplyData item) {
        // An implicit intent with a custom action, so it opens whichever activity declares that
        // action; the post is identified only by the "postid" extra holding the pid.
        Intent intent = new Intent("android.intent.action.cbread_posts_host");//主题贴
        intent.putExtra("postid", item.getPid());
        startActivity(intent);

    }

    @Override
    public void onEmptyData() {
        ensureStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int flag, BaseListEntity data) {
        // The null check matters because this runs on every result, including those that arrive
        // before any empty or error state has built the layout.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        // The layout is switched to content before the base class handles the data, so a later
        // empty callback from that handling can still override it with the empty view.
        super.handleResult(flag, data);
    }

    @Override
    public void onApiFailure(int flag, int code, String message) {
        // The layout is built if needed and shows the error view before the base class processes
        // the failure.
        ensureStatusLayout();
        statusLayout.showError();
        super.onApiFailure(flag, code, message);
    }

    private void ensureStatusLayout() {
        if (statusLayout == null) {
            // The status layout is built only once; later empty or failure calls reuse it and just
            // switch which view it shows.
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error).setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry reloads with flag -1 and asks for the loading indicator.
                            loadData(-1, true);
                        }
                    }).build();
            LinearLayout ll = (LinearLayout) this.findViewById(R.id.loContent);
            // Index 1 inserts the status view as the second child of loContent. The layout must
            // contain a `LinearLayout` with that id that already has at least one child, or
            // `addView` throws an `IndexOutOfBoundsException`.
            ll.addView(statusLayout.getRootView(), 1);
        }
    }
}
