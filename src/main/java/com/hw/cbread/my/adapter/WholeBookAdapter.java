/*
 * Binds OrderRecodInfo items to item_wholebook, exposed as wholeBook with the listener as
 * listener; onBindItem loads the cover and builds the price line as HTML.
 */
package com.hw.cbread.my.adapter;

import android.databinding.ViewDataBinding;
import android.text.Html;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.my.BR;
import com.hw.cbread.my.R;
import com.hw.cbread.my.binding.ItemWholeBookBinding;
import com.hw.cbread.my.entity.OrderRecodInfo;

import java.util.List;

public class WholeBookAdapter extends BaseBindingAdapter<OrderRecodInfo> {

    public WholeBookAdapter(List<OrderRecodInfo> datas) {
        super(datas);
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, OrderRecodInfo data) {
        ItemWholeBookBinding itemBinding = (ItemWholeBookBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(),itemBinding.coverImage);
        // The price is inserted into the markup as is, and only its value is colored;
        // Html.fromHtml turns the font tag into a color span.
        String price = "价格：<font color='#f96650'>" + data.getPrice() + "</font> 创币";
        itemBinding.priceView.setText(Html.fromHtml(price));
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_wholebook;
    }


    @Override
    protected int getVariableId() {
        return BR.wholeBook;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

}
