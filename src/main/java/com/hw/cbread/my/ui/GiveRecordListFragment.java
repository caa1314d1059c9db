/*
 * Shows the user's paged give records, and type selects one of three endpoints and one of three
 * detail screens. setType and onComplete clear the list, turn on the spinner, reset page to 1 and
 * reload. loadData builds the form with getApiClass at call time, so each request carries the
 * current page. Item events from the adapter come back through onViewEvent to openDetail.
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
import com.hw.cbread.my.adapter.GiveRecordAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.GiveRecordInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class GiveRecordListFragment extends BaseListFragment<IMyApi, BaseListEntity<GiveRecordInfo>, RefreshRecyclerviewBinding> implements ViewEventListener, CompleteCallback {

    /**
     * Types other than 1 to 3 make loadData send no request and make openDetail start nothing.
     */
    private int type = 1;// 1:小说，2：听书，3：漫画

    @Override
    public void onViewEvent(View view, Object data) {
        openDetail(view, (GiveRecordInfo) data);
    }

    /**
     * Reloads at once, so dataList and refreshLayout must already exist; calling this before the
     * view is set up would fail.
     */
    public void setType(int type) {
        this.type = type;
        onComplete();
    }


    @Override
    public void onComplete() {
        // The steps run in order: clear, show the spinner, then reset page before loading, so
        // getApiClass sends page_now as 1. The load flag passed on is -4, with isRefresh false.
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
                // getApiClass runs when each branch is taken, so the form reflects page and the
                // session values at that moment.
                request(loadMoreFlag, ((IMyApi) api).payRecordsOfWritting(getApiClass()), isRefresh);
                break;
            case 2:
                request(loadMoreFlag, ((IMyApi) api).payRecordsOfSound(getApiClass()), isRefresh);
                break;
            case 3:
                request(loadMoreFlag, ((IMyApi) api).payRecordsOfCartoon(getApiClass()), isRefresh);
                break;
        }
    }

    /**
     * The form's type field is always the string "2", whatever the type field that chose the
     * endpoint. The user id and sign are read from UserSession on every call.
     */
    private HashMap<String, RequestBody> getApiClass() {
        final RequestBody ubody = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        final RequestBody sbody = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());

        RequestBody osbody = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody venbody = RequestBody.create(MultipartBody.FORM, "4.0");
        // The current page becomes text; for example, page 3 is sent as "3".
        RequestBody pagebody = RequestBody.create(MultipartBody.FORM, String.valueOf(page));
        RequestBody typebody = RequestBody.create(MultipartBody.FORM, "2");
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
        final GiveRecordAdapter adapter = new GiveRecordAdapter(dataList);
        // Registering this fragment sends item events to onViewEvent.
        adapter.setListener(this);
        return adapter;
    }

    /**
     * Each branch sends bookid, and only type 3 adds a type extra of "2". The activity is started
     * through getActivity(), so the fragment must be attached.
     */
    public void openDetail(View view, GiveRecordInfo data) {
        if (type == 1) {
            Intent intent = new Intent("android.intent.action.cbread_give_detail");
            intent.putExtra("bookid", data.getBook_id());
            getActivity().startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent("android.intent.action.cbread_vc_give_detail");
            intent.putExtra("bookid", data.getBook_id());
            getActivity().startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent("android.intent.action.cbread_cartoon_give");
            intent.putExtra("bookid", data.getBook_id());
            intent.putExtra("type", "2");
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onApiFailure(int loadMoreFlag, int code, String msg) {
        // Failure handling is left entirely to the base class.
        super.onApiFailure(loadMoreFlag, code, msg);
    }
}
