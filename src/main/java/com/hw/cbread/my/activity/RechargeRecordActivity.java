/*
 * Shows the signed-in user's recharge history as a paged list on top of the shared recycler-view
 * base activity. loadData posts the user id, signature, device code, page number and version as
 * multipart form fields to the recharge-record endpoint. The base class passes results back
 * through onApiSuccess or onApiFailure. An empty/error status view is created lazily, the first
 * time the list is empty or the request fails, and is swapped back to content on later successful
 * results.
 */
package com.hw.cbread.my.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.statuslayout.OnRetryListener;
import com.hw.cbread.comment.statuslayout.StatusLayoutManager;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.R;
import com.hw.cbread.my.adapter.RechargeRecordAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.RechargeRecordInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RechargeRecordActivity extends BaseRecyclerViewActivity<IMyApi, BaseListEntity<RechargeRecordInfo>> {

    /**
     * Null until onEmptyData or onApiFailure first runs; handleResult relies on that to skip the
     * status view before it exists.
     */
    private StatusLayoutManager statusLayout;

    @Override
    public void onApiSuccess(int flag, Object o) {
        // Unchecked cast; the payload is expected to be the BaseListEntity named in the class's
        // type parameters.
        handleResult(flag, (BaseListEntity) o);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recharge_record);
    }

    @Override
    public void loadData(int flag, boolean isLoading) {
        // The flag is passed through to the result callbacks so the base class can tell request
        // kinds apart.
        request(flag, ((IMyApi) api).rechargeRecords(buildParams()), isLoading);
    }

    /**
     * Each value is sent as a form part; page_now comes from the base class's page counter, so
     * paging only needs that counter changed before calling loadData.
     */
    private HashMap<String, RequestBody> buildParams() {
        RequestBody uid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody os = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody version = RequestBody.create(MultipartBody.FORM, "4.0");
        RequestBody page = RequestBody.create(MultipartBody.FORM, String.valueOf(this.page));
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("user_id", uid);
        maps.put("user_sign", sign);
        maps.put("devos", os);
        maps.put("page_now", page);
        maps.put("version", version);
        return maps;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        return new RechargeRecordAdapter(dataList);
    }

    @Override
    public void onEmptyData() {
        initStatusLayout();
        statusLayout.showEmpty();
    }

    @Override
    public void handleResult(int flag, BaseListEntity data) {
        super.handleResult(flag, data);
        // The status layout exists only after an earlier empty or failed load, so a later
        // successful load switches it back to the list.
        if (statusLayout != null) {
            statusLayout.showContent();
            // A successful but empty page brings up a toast saying there are no recharge records,
            // on top of the list view.
            if (data.getData().size() == 0) {
                ToastUtils.showToast("没有充值记录");
            }
        }
    }

    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        initStatusLayout();
        // The error view is shown before the base class's own failure handling runs.
        statusLayout.showError();
        super.onApiFailure(flag, code, errorMsg);
    }


    private void initStatusLayout() {
        if (statusLayout == null) {
            statusLayout = StatusLayoutManager.newBuilder(this)
                    .setEmptyLayout(R.layout.vw_empty)
                    .setErrorLayout(R.layout.vw_error)
                    .setRetryViewId(R.id.Neterror)
                    .setOnRetryListener(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            // Retry reloads with flag -1 and the loading indicator on.
                            loadData(-1, true);
                        }
                    }).build();
            LinearLayout loContent = (LinearLayout) findViewById(R.id.loContent);
            // Index 1 places the status view right after loContent's first child.
            loContent.addView(statusLayout.getRootView(), 1);
        }
    }
}
