/*
 * Binds CommonBookInfo items to item_fullchannel rows under the channelBook variable id. bindItem
 * records the row position in a field before handing off to the base class, and onBindItem reads
 * it back to choose the top divider, since onBindItem itself receives only the binding and the
 * item. It also loads the cover and toggles the month badge.
 */
package com.hw.cbread.category.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemFullChannelBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class FullChannelAdapter extends BaseBindingAdapter<CommonBookInfo> {
    private int position;

    public FullChannelAdapter(List<CommonBookInfo> datas) {
        super(datas);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Set before super.bindItem so that, if the base reaches onBindItem from there, the field
        // already holds this row's position rather than the previous row's.
        this.position = position;
        super.bindItem(holder, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fullchannel;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.channelBook;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        ItemFullChannelBinding mBinding = (ItemFullChannelBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), mBinding.firstBookCover);
        // Here "0" hides the badge with GONE, removing its space, and every other value shows it,
        // the reverse of the adapters that test for "1".
        if (data.getMonth_vip().equals("0")) {
            mBinding.monthVip.setVisibility(View.GONE);
        } else {
            mBinding.monthVip.setVisibility(View.VISIBLE);
        }
        // Uses the position saved in bindItem for the item being bound.
        if (position == 0) {
            mBinding.topLine.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topLine.setVisibility(View.VISIBLE);
        }
    }
}
