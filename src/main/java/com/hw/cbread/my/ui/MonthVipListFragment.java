/*
 * Lists month-VIP options in a single request and opens a recharge screen for the chosen one.
 * initView reads the is_vip flag from the arguments before it builds the adapter, so the adapter
 * sees that flag. It also turns off pull-to-refresh. Choices arrive through onViewEvent from the
 * adapter or directly from the item binding's click, and both paths lead to openRecharge.
 */
package com.hw.cbread.my.ui;

import android.content.Intent;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.my.R;
import com.hw.cbread.my.adapter.MonthVipAdapter;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.entity.Month;

import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

public class MonthVipListFragment extends BaseListFragment<IMyApi, BaseListEntity<Month>, RefreshRecyclerviewBinding> implements ViewEventListener {
    /**
     * Set in initView before createAdapter runs there. An adapter built before initView would get
     * false.
     */
    private boolean isVip;

    @Override
    public void onApiSuccess(int loadMoreFlag, Object result) {
        handleResult(loadMoreFlag, (BaseListEntity<Month>) result);
    }

    public void handleResult(int loadMoreFlag, BaseListEntity<Month> baseEntity) {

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
        // One request carries the user id, the sign and a fixed "1". There is no page parameter.
        request(loadMoreFlag, ((IMyApi) api).getMonthType(UserSession.getUserId(), UserSession.computeSign(), "1"), isRefresh);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        final MonthVipAdapter adapter = new MonthVipAdapter(dataList, isVip);
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        openRecharge(view, (Month) data);
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() must not be null; if the fragment was created without an arguments
        // bundle, this line throws. If the bundle lacks the key, the value is false.
        isVip = this.getArguments().getBoolean("is_vip", false);
        recyclerView.setLayoutManager(createLayoutManager(getActivity()));
        recyclerView.setAdapter(createAdapter());
        // Pull-to-refresh is disabled, so the list is only loaded through loadData.
        refreshLayout.setEnabled(false);
    }

    /**
     * The month's money and type id are passed as extras, and the activity is started from the
     * fragment.
     */
    public void openRecharge(View view, Month data) {
        Intent intent = new Intent("android.intent.action.cbread_recharge_month");
        intent.putExtra("rechargemoney", data.getMoney());
        intent.putExtra("rechargecointype", data.getType_id());
        startActivity(intent);
    }
}
