/*
 * Paged list of system notices built on BaseRecyclerViewActivity. loadData sends the notices
 * request for the current page, onApiSuccess passes the reply to handleResult, and
 * NotificationAdapter renders dataList. Empty and error views come from a StatusLayoutManager that
 * is created on the first empty or failed result and added to the loLoaded container. Its retry
 * view reloads with flag -1.
 */
package com.hw.cbread.my.activity;

import android.widget.LinearLayout;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.R;
import com.hw.cbread.my.adapter.NotificationAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.Notification;

import java.util.HashMap;

/*
    系统通知
 */
public class NotificationActivity extends BaseRecyclerViewActivity<IMyApi, BaseListEntity<Notification>> {
    @Override
    public void onApiSuccess(int flag, Object data) {
        // The raw cast relies on the reply being the BaseListEntity type declared for this
        // activity.
        handleResult(flag, (BaseListEntity) data);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mine_notice);
    }

    @Override
    public void loadData(int tag, boolean isLoading) {
        request(tag, ((IMyApi) api).notices(getApiClass()), isLoading);
    }

    private HashMap<String, String> getApiClass() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        // page is inherited from the base class, and each request asks that page for ten items.
        params.put("page_now", String.valueOf(page));
        params.put("page_size", String.valueOf(10));
        return params;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        return new NotificationAdapter(dataList);
    }

    private StatusLayoutManager statusLayout;

    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    /**
     * Switches back to content before the base handling, so a successful reload after an empty or
     * error state hides that view. Before any such state the manager is still null and nothing
     * changes.
     */
    @Override
    public void handleResult(int flag, BaseListEntity data) {
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.handleResult(flag, data);
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        // Shows the error view first, then lets the base class handle the failure.
        initStatusLayout();
        statusLayout.showError();
        super.onApiFailure(flag, code, errorMsg);
    }

    private void initStatusLayout() {
        // Built only once and reused afterwards, so its root view is added to the layout a single
        // time.
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(-1, true);
                        }
                    })
                    .build();
            LinearLayout layout = (LinearLayout) findViewById(R.id.loLoaded);
            // Inserted at child index 1 of loLoaded, which places it right after the first child.
            layout.addView(statusLayout.getRootView(), 1);
        }
    }
}
