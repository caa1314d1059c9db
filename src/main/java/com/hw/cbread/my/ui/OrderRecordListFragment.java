/*
 * Shows the user's paged order records, and type picks one of three endpoints and one of three
 * detail screens. setType and onComplete clear the list, turn on the spinner, reset page to 1 and
 * reload. Each load builds its form with getApiClass, so the current page is sent every time. Item
 * clicks reach openDetail through onViewEvent.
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
import com.hw.cbread.my.adapter.OrderRecordAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.OrderRecodInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class OrderRecordListFragment extends BaseListFragment<IMyApi, BaseListEntity<OrderRecodInfo>, RefreshRecyclerviewBinding> implements ViewEventListener, CompleteCallback {

    /**
     * Types other than 1 to 3 send no request and open no detail screen.
     */
    private int type = 1;// 1:小说，2：听书，3：漫画

    @Override
    public void onViewEvent(View view, Object data) {
        openDetail(view, (OrderRecodInfo) data);
    }

    /**
     * Triggers a reload right away, so this needs the view, list and refresh layout to exist
     * already.
     */
    public void setType(int type) {
        this.type = type;
        onComplete();
    }


    @Override
    public void onComplete() {
        // page is reset before loadData so the first request asks for page "1". The flag -4 and
        // isRefresh false go on to the base request.
        dataList.clear();
        refreshLayout.setRefreshing(true);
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
                // The form is built at request time, so it carries the page and session values of
                // that moment.
                request(loadMoreFlag, ((IMyApi) api).myBuys(getApiClass()), isRefresh);
                break;
            case 2:
                request(loadMoreFlag, ((IMyApi) api).subscribeRecords(getApiClass()), isRefresh);
                break;
            case 3:
                request(loadMoreFlag, ((IMyApi) api).subscribecartoonRecords(getApiClass()), isRefresh);
                break;
        }
    }

    /**
     * The type field is fixed at "1", unlike the give-record form's "2", and does not follow this
     * fragment's type. The user id and sign come fresh from UserSession on every call.
     */
    private HashMap<String, RequestBody> getApiClass() {
        final RequestBody ubody = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        final RequestBody sbody = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());

        RequestBody osbody = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody venbody = RequestBody.create(MultipartBody.FORM, "4.0");
        // For example, page 2 is sent as page_now "2".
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
        final OrderRecordAdapter adapter = new OrderRecordAdapter(dataList);
        // Item events come back to onViewEvent through this listener.
        adapter.setListener(this);
        return adapter;
    }

    /**
     * Types 1 and 2 start the activity from the fragment. Type 3 goes through getActivity(), which
     * needs the fragment to be attached, and it also adds a type extra of "1".
     */
    public void openDetail(View view, OrderRecodInfo data) {
        if (type == 1) {
            Intent intent = new Intent("android.intent.action.cbread_order_detail");
            intent.putExtra("bookid", data.getBook_id());
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent("android.intent.action.cbread_vc_order_detail");
            intent.putExtra("bookid", data.getBook_id());
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent("android.intent.action.cbread_cartoon_order_detail");
            intent.putExtra("bookid", data.getBook_id());
            intent.putExtra("type", "1");
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onApiFailure(int loadMoreFlag, int code, String msg) {
        // Failure handling is left entirely to the base class.
        super.onApiFailure(loadMoreFlag, code, msg);
    }
}
