package com.hw.cbread.world.earnmoney.adapter;

import android.databinding.ViewDataBinding;

import com.cbread.world.R;
import com.example.world.binding.ItemIncomeBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.world.earnmoney.entity.Incomes;

import java.util.List;

/**
 * The past incomes, one day a row: its time, cash income (创币) and coin income.
 */
public class IncomeAdapter extends BaseBindingAdapter<Incomes> {
    public IncomeAdapter(List<Incomes> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_income;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Incomes data) {
        ItemIncomeBinding row = (ItemIncomeBinding) binding;
        row.incomeTime.setText(data.getSubmit_time());
        row.cbIncome.setText(data.getCb_income());
        row.rmbIncome.setText(data.getRmb_income());
    }
}
