/*
 * Binds OrderRecodInfo items to item_orderrecord, exposed as orderRecord with the listener as
 * listener; onBindItem only loads the cover image.
 */
package com.hw.cbread.my.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.my.BR;
import com.hw.cbread.my.R;
import com.hw.cbread.my.binding.ItemOrderRecordBinding;
import com.hw.cbread.my.entity.OrderRecodInfo;

import java.util.List;

/**
 * @class describe  订阅记录适配器
 */

public class OrderRecordAdapter extends BaseBindingAdapter<OrderRecodInfo> {

    public OrderRecordAdapter(List<OrderRecodInfo> datas) {
        super(datas);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, OrderRecodInfo data) {
        ItemOrderRecordBinding itemBinding = (ItemOrderRecordBinding) binding;
        // The cast relies on item_orderrecord producing an ItemOrderRecordBinding.
        ImageLoader.loadBookCover( data.getCover_url(),itemBinding.coverImage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orderrecord;
    }

    @Override
    protected int getVariableId() {
        return BR.orderRecord;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }
}
