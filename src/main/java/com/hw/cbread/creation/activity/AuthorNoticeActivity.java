/*
 * Shows the signed-in author's notices as a paged list through the base recycler activity,
 * requesting 10 per page with the user id, computed sign and current page. A status layout is
 * inserted into the loLoaded container on the first empty or failed result to show an empty or
 * error view. It switches back to content whenever a result arrives, and its retry view reloads as
 * a refresh with flag -1.
 */
package com.hw.cbread.creation.activity;

import android.widget.LinearLayout;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.creation.ICreationApi;
import com.hw.cbread.creation.R;
import com.hw.cbread.creation.adapter.AuthorNoticeAdapter;
import com.hw.cbread.creation.entity.AuthorNotice;
import com.hw.cbread.lib.UserSession;

import java.util.HashMap;

public class AuthorNoticeActivity extends BaseRecyclerViewActivity<ICreationApi, BaseListEntity<AuthorNotice>> {

    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int flag, Object obj) {
        // The base class delivers untyped results, so the cast restores the list entity type.
        handleResult(flag, (BaseListEntity) obj);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_author_notice);
    }

    @Override
    public void loadData(int pageCode, boolean isRefresh) {
        // pageCode travels as the request flag and returns through onApiSuccess.
        request(pageCode, ((ICreationApi) this.api).getAuthorNotice(this.buildParams()),isRefresh);
    }

    private HashMap<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        params.put("page_now", String.valueOf(this.page));
        params.put("page_size", String.valueOf(10));
        return params;
    }


    @Override
    public BaseBindingAdapter createAdapter() {
        return new AuthorNoticeAdapter(dataList);
    }


    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int tag, BaseListEntity entity) {
        // Stays null until the first empty or error result, so before then there is no overlay to
        // hide.
        if (statusLayout != null) {
            statusLayout.showContent();
        }
        super.handleResult(tag, entity);
    }

    @Override
    public void onApiFailure(int flag, int errorCode, String errorMsg) {
        initStatusLayout();
        // The error view is shown before the base class handles the failure.
        statusLayout.showError();
        super.onApiFailure(flag, errorCode, errorMsg);
    }

    /**
     * Builds the layout only once and reuses it on later calls. Its root goes in as the second
     * child of loLoaded.
     */
    private void initStatusLayout() {
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)//设置自定义空视图
                    .setErrorLayout(R.layout.vw_error)//设置自定义错误视图
                    .setRetryViewId(R.id.Neterror)//设置自定义网络异常错误Id
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            loadData(-1, true);
                        }
                    })
                    .build();
            LinearLayout con = (LinearLayout) findViewById(R.id.loLoaded);
            con.addView(statusLayout.getRootView(), 1);
        }
    }

}
