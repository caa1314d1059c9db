package com.hw.cbread.world.earnmoney.adapter;

import com.cbread.world.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.world.earnmoney.entity.WithDraw;

import java.util.List;

/**
 * The withdrawals, a row each, on the income rows' layout: WithDraw holds no field, so its texts stay
 * empty.
 */
public class ExchangeRecordAdapter extends BaseBindingAdapter<WithDraw> {
    public ExchangeRecordAdapter(List<WithDraw> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_income;
    }
}
