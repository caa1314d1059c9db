/*
 * Binds Month plans to monthvip_item, exposed as month. onBindItem fills the struck-through
 * original price, the price in yuan and the button label, which depends on the isVip flag given at
 * construction.
 */
package com.hw.cbread.my.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.my.BR;
import com.hw.cbread.my.R;
import com.hw.cbread.my.binding.MonthVipItemBinding;
import com.hw.cbread.my.entity.Month;

import java.util.List;

public class MonthVipAdapter extends BaseBindingAdapter<Month> {

    /**
     * Fixed for the adapter's life: every row shows 续费 when true and 开通 otherwise.
     */
    private boolean isVip;

    public MonthVipAdapter(List<Month> datas, boolean isVip) {
        super(datas);
        this.isVip = isVip;
    }

    @Override
    protected int getVariableId() {
        return BR.month;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.monthvip_item;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Month data) {
        MonthVipItemBinding viewBinding = (MonthVipItemBinding) binding;
        String nativeMoney = "原价：" + data.getOld_money();
        // The strike span covers the whole label, the 原价： prefix included.
        viewBinding.nativeMoneyText.setText(KeyboardUtils.setStrikeSpan(nativeMoney, 0, nativeMoney.length()));
        viewBinding.moneyText.setText(data.getMoney() + "元");
        if (isVip) {
            viewBinding.rechargeButton.setText("续费");
        } else {
            viewBinding.rechargeButton.setText("开通");
        }
    }
}
