/*
 * Binds GiveDetailInfo order records to item_orderdetail rows with the chapter name, submit time
 * and a coloured price. onBindItem keeps the cast binding in a field. After the base bindItem
 * returns, bindItem uses that field to show or hide the top divider by position.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.OrderDetailItemBinding;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

/**
 * Filename:     OrderDetailAdapter
 * Description:- 订单详情 适配器
 */
public class OrderDetailAdapter extends BaseBindingAdapter<GiveDetailInfo> {
    /**
     * Every onBindItem call overwrites this field, and bindItem treats it as the row that was just
     * bound.
     */
    OrderDetailItemBinding binding;
    Context context;

    public OrderDetailAdapter(Context context, List<GiveDetailInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    protected int getVariableId() {
        return 30;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GiveDetailInfo data) {
        super.onBindItem(binding, data);
        this.binding = (OrderDetailItemBinding) binding;
        this.binding.chapterNameText.setText(context.getString(R.string.orderchapter_text, data
            .getChapter_name()));
        this.binding.timeText.setText(data.getSubmit_time());
        // The colour range starts at index 4 and runs for the length of the price, so the price
        // has to sit at character 4 of orderprice_text; a price of "8" gives 4 to 5.
        this.binding.coinText.setText(KeyboardUtils
            .setColorSpan(ContextCompat.getColor(context, R.color.fourthtext_bg),
                context.getString(R.string.orderprice_text, data.getPrice()), 4,
                4 + data.getPrice().length()));
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Only the first row has an invisible divider; INVISIBLE keeps the divider's space, so
        // every row keeps the same height.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orderdetail;
    }
}
