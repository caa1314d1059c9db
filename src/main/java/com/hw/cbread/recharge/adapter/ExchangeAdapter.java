package com.hw.cbread.recharge.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.recharge.R;
import com.hw.cbread.recharge.databinding.ItemRechargeMoneyBinding;
import com.hw.cbread.recharge.entity.RechargeExchangInfo;

import java.util.List;

/**
 * 充值中心的面额格子：金额、可兑换的创币（和赠币），选中的面额（ischeck）高亮，点击交给 OnExchangeClickListener
 */
public class ExchangeAdapter extends BaseBindingAdapter<RechargeExchangInfo> {

    public interface OnExchangeClickListener {
        void onExchangeClick(View view, RechargeExchangInfo info);
    }

    private OnExchangeClickListener listener;

    public ExchangeAdapter(Context context, List<RechargeExchangInfo> data) {
        super(context, data);
    }

    public void setOnExchangeClickListener(OnExchangeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_money;
    }

    @Override
    protected void onBindItem(final ViewDataBinding binding, final RechargeExchangInfo data) {
        ItemRechargeMoneyBinding item = (ItemRechargeMoneyBinding) binding;
        int rate = Integer.parseInt(data.getExchange_rate());
        int give = Integer.parseInt(data.getGive_money());
        item.tvRechargeMoney.setText(data.getPay_money() + "元");
        String coins = Integer.parseInt(data.getPay_money()) * rate + "创币";
        item.tvRechargeCoin.setText(give > 0 ? coins + "+" + give * rate + "赠币" : coins);
        item.lyRechargeMoney.setSelected(data.isIscheck());
        if ("2".equals(data.getIcon_type())) {
            item.tvSendMoney.setVisibility(View.VISIBLE);
            item.tvSendMoney.setText("HOT");
        } else {
            item.tvSendMoney.setVisibility(View.GONE);
        }
        item.ivSendMoney.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExchangeClick(v, data);
                }
            }
        });
    }
}
