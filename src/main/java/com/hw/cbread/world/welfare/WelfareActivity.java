/*
 * Shows the welfare list inside the shared recycler-view activity base and opens an entry's link
 * when it is tapped. loadData requests the list, and results reach onApiSuccess and then
 * handleResult. createAdapter wires DoingAdapter so that row events come back to onViewEvent. The
 * empty and error status layout is built lazily on the first empty result or failure and inserted
 * into the content layout. After that, each successful result switches it back to content.
 */
package com.hw.cbread.world.welfare;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.world.R;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.WorldApi;

/**
 * 福利社页面
 */
public class WelfareActivity extends BaseRecyclerViewActivity<WorldApi, BaseListEntity<DoingInfo>> implements ViewEventListener {
    //标题栏
    private HeadBar headBar;
    //状态布局
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int tag, Object result) {
        handleResult(tag, (BaseListEntity) result);
    }

    @Override
    public void onViewEvent(View view, Object data) {
        // The cast to DoingInfo relies on this activity being registered as DoingAdapter's
        // listener in createAdapter.
        openLink(view, (DoingInfo) data);
    }

    //初始化布局
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recyclerview);
        headBar = (HeadBar) findViewById(R.id.headBar);
        headBar.setTitle("福利社");
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        // api is cast to WorldApi, and isLoading is passed through to request unchanged.
        request(tag, ((WorldApi) api).getDoingInfo(UserSession.getUserId(), UserSession.computeSign(), "1", "4.0"), isLoading);
    }


    @Override
    public BaseBindingAdapter createAdapter() {
        DoingAdapter adapter = new DoingAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }


    //跳转链接
    public void openLink(View view, DoingInfo item) {
        startActivity(new Intent("android.intent.action.cbread_webview")
                .putExtra(
                        "linkurl",
                        item.getLink_url()
                ));
    }

    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int tag, BaseListEntity datalist) {
        // statusLayout stays null until an empty result or a failure has occurred, so before that
        // there is no status view to hide.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.handleResult(tag, datalist);
    }

    @Override
    public void onApiFailure(int tag, int code, String message) {
        initStatusLayout();
        statusLayout.showError();
        super.onApiFailure(tag, code, message);
    }

    private void initStatusLayout() {
        // The null check means the status layout is built once, so repeated failures add no extra
        // status views.
        if (statusLayout == null) {
            //插入布局
            statusLayout = StatusLayoutManager.newBuilder(WelfareActivity.this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry requests the list again with tag -1 and isLoading true.
                            loadData(-1, true);
                        }
                    }).build();
            //加入布局
            LinearLayout layout = (LinearLayout) findViewById(R.id.loContent);
            // Index 1 puts the status view right after the first child of loContent.
            layout.addView(statusLayout.getRootView(), 1);
        }
    }
}
