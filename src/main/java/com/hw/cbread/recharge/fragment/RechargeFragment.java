package com.hw.cbread.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.activity.RechargeActivity;
import com.hw.cbread.recharge.api.RechargeApi;
import com.hw.cbread.recharge.entity.BaseRecharge;
import com.hw.cbread.recharge.entity.RechargeTypeInfo;
import com.hw.cbread.recharge.pay.PayBuilder;

import runtimefixt.rocoosample.dodola.com.comment.binding.RefreshRecyclerviewBinding;

/**
 * 充值方式列表。带金额（rechargemoney，包月时还有 rechargecointype）时，点选的方式直接支付该金额；
 * 不带金额时，点选进入充值中心选择面额
 */
public class RechargeFragment extends BaseListFragment<RechargeApi, BaseListEntity<RechargeTypeInfo>, RefreshRecyclerviewBinding> implements ViewEventListener {
    /** item_recharge_way 的变量：recharge 与 event */
    private static final int RECHARGE_VARIABLE_ID = 46;
    private static final int EVENT_VARIABLE_ID = 27;

    private String amount;
    private String coinType;

    public static RechargeFragment newInstance() {
        return newInstance(null, null);
    }

    public static RechargeFragment newInstance(String amount, String coinType) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putString("rechargemoney", amount);
        args.putString("rechargecointype", coinType);
        fragment.setArguments(args);
        return fragment;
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
    protected void initView() {
        super.initView();
        amount = getArguments().getString("rechargemoney");
        coinType = getArguments().getString("rechargecointype");
        refreshLayout.setEnabled(false);
    }

    @Override
    public void loadData(int flag, boolean isLoading) {
        request(flag, ((RechargeApi) api).getRechargeTypes(UserSession.getUserId(), UserSession.computeSign(), "1"), isLoading);
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        final Instances<RechargeTypeInfo> event = new Instances<>(getActivity());
        event.setOnclick(this);
        BaseBindingAdapter<RechargeTypeInfo> adapter = new BaseBindingAdapter<RechargeTypeInfo>(dataList) {
            @Override
            public int getLayoutId() {
                return R.layout.item_recharge_way;
            }

            @Override
            protected int getVariableId() {
                return RECHARGE_VARIABLE_ID;
            }

            @Override
            protected int getListenerVariableId() {
                return EVENT_VARIABLE_ID;
            }
        };
        adapter.setListener(event);
        return adapter;
    }

    @Override
    public void onViewEvent(View view, Object data) {
        RechargeTypeInfo type = (RechargeTypeInfo) data;
        if (amount == null) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
            return;
        }
        BaseRecharge recharge = new PayBuilder().createRecharge(getActivity(), type.getPay_type(), type.getStatus(), type.getPay_url(), null);
        if (recharge != null) {
            recharge.pay(type.getPay_type(), amount, coinType, "0");
        }
    }
}
