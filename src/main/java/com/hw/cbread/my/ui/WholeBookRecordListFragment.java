/*
 * Shows whole-book purchase records, but only type 1 fetches data; types 2 and 3 show an empty
 * list. setType and onComplete clear the list, turn on the spinner, reset page to 1 and call
 * loadData. In the request case, the form from getApiClass carries the current page. Item clicks
 * open a book detail screen through onViewEvent, whatever the type.
 */
package com.hw.cbread.my.ui;

import android.content.Intent;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.CompleteCallback;
import com.hw.cbread.my.R;
import com.hw.cbread.my.adapter.WholeBookAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.OrderRecodInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

/**
 * 功能：整本购买记录
 */

public class WholeBookRecordListFragment extends BaseListFragment<IMyApi, BaseListEntity<OrderRecodInfo>, RefreshRecyclerviewBinding> implements ViewEventListener, CompleteCallback {

    /**
     * Only 1 triggers a request. 2 and 3 produce an empty list, and any other value makes loadData
     * do nothing, so the spinner turned on by onComplete stays on.
     */
    private int type = 1;// 1:小说，2：听书，3：漫画

    @Override
    public void onViewEvent(View view, Object data) {
        openDetail(view, (OrderRecodInfo) data);
    }

    public void setType(int type) {
        this.type = type;
        // Reloads at once, so the view must be set up before this is called.
        onComplete();
    }


    @Override
    public void onComplete() {
        dataList.clear();
        refreshLayout.setRefreshing(true);
        // page is reset before loading, so a type 1 request starts at page "1".
        page = 1;
        loadData(-4, false);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    public void loadData(int loadMoreFlag, boolean isRefresh) {
        switch (type) {
            case 1:
                request(loadMoreFlag, ((IMyApi) api).wholeBookRecords(getApiClass()), isRefresh);
                break;
            case 2:
            // No request is sent for these types. The list is cleared, a new layout manager and
            // adapter are installed, and the spinner is turned off, so the screen ends up empty.
            case 3:
                dataList.clear();
                recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(createAdapter());
                refreshLayout.setRefreshing(false);
                break;
        }
    }

    /**
     * The type field is fixed at "1", and the user id and sign come from UserSession on every
     * call.
     */
    private HashMap<String, RequestBody> getApiClass() {
        final RequestBody ubody = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        final RequestBody sbody = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());

        RequestBody osbody = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody venbody = RequestBody.create(MultipartBody.FORM, "4.0");
        // The current page is sent as text; page 4 becomes "4".
        RequestBody pagebody = RequestBody.create(MultipartBody.FORM, String.valueOf(page));
        RequestBody typebody = RequestBody.create(MultipartBody.FORM, "1");
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("user_id", ubody);
        map.put("user_sign", sbody);
        map.put("devos", osbody);
        map.put("type", typebody);
        map.put("page_now", pagebody);
        map.put("version", venbody);
        return map;
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        final WholeBookAdapter adapter = new WholeBookAdapter(dataList);
        adapter.setListener(this);
        return adapter;
    }

    /**
     * One book detail action serves every type, and only bookid is passed.
     */
    public void openDetail(View view, OrderRecodInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", data.getBook_id());
        startActivity(intent);
    }

    @Override
    public void onApiFailure(int loadMoreFlag, int code, String msg) {
        // Failure handling is left entirely to the base class.
        super.onApiFailure(loadMoreFlag, code, msg);
    }
}
