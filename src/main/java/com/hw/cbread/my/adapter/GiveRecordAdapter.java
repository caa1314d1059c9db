/*
 * Binds GiveRecordInfo items to item_giverecord through the base binding adapter, exposing each
 * item as giveRecord and the listener as listener. onBindItem only adds the book cover, loaded
 * through ImageLoader.
 */
package com.hw.cbread.my.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.my.BR;
import com.hw.cbread.my.R;
import com.hw.cbread.my.binding.ItemGiveRecordBinding;
import com.hw.cbread.my.entity.GiveRecordInfo;

import java.util.List;

/**
 * @class describe 赠送记录适配器
 */

public class GiveRecordAdapter extends BaseBindingAdapter<GiveRecordInfo> {


    public GiveRecordAdapter(List<GiveRecordInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_giverecord;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GiveRecordInfo data) {
        // The cast relies on item_giverecord producing an ItemGiveRecordBinding.
        ItemGiveRecordBinding itemBinding = (ItemGiveRecordBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), itemBinding.coverImage);
    }

    @Override
    protected int getVariableId() {
        return BR.giveRecord;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }
}
