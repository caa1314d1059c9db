package com.hw.cbread.world.earnmoney.adapter;

import android.databinding.ViewDataBinding;

import com.cbread.world.R;
import com.example.world.binding.ItemIncomeBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.world.earnmoney.entity.WithDraw;

import java.util.List;

/**
 * The withdrawals, a row each, on the income rows' layout: its time, amount, the account it went to
 * and its state.
 */
public class ExchangeRecordAdapter extends BaseBindingAdapter<WithDraw> {
    public ExchangeRecordAdapter(List<WithDraw> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_income;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, WithDraw data) {
        ItemIncomeBinding row = (ItemIncomeBinding) binding;
        row.incomeTime.setText(data.getSubmit_time());
        row.cbIncome.setText(data.getAmount());
        row.rmbIncome.setText(data.getAccount());
        row.state.setText(data.getState());
    }
}
