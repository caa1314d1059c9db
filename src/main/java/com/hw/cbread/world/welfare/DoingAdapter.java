/*
 * Binds DoingInfo items to item_doing rows through the shared data-binding adapter base. It
 * supplies the base with the item and listener variable ids and the layout id. onBindItem then
 * loads each row's cover through ImageLoader instead of through the layout binding.
 */
package com.hw.cbread.world.welfare;

import android.databinding.ViewDataBinding;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.DoingItemBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

/**
 * 做点什么适配器
 */
public class DoingAdapter extends BaseBindingAdapter<DoingInfo> {
    public DoingAdapter(List<DoingInfo> data) {
        super(data);
    }

    @Override
    protected int getVariableId() {
        return BR.item;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_doing;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, DoingInfo data) {
        DoingItemBinding mBinding = (DoingItemBinding) binding;
        ImageLoader.loadBookCollect(data.getCover_url(), mBinding.doingImage);
    }
}
