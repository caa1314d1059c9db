/*
 * Binds each GiveDetailInfo to an item_cartoon_orderdetail row that shows the chapter name, the
 * submit time and a coloured price. onBindItem fills the text views and keeps the cast binding in
 * a field. bindItem runs the base binding first and then sets the divider on that stored binding.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.CartoonOrderDetailBinding;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

/**
 * Filename:     CartoonOrderDetailAdapter
 * Description: 漫画订单详情 适配器
 */
public class CartoonOrderDetailAdapter  extends BaseBindingAdapter<GiveDetailInfo> {
    /**
     * Holds the binding most recently passed to onBindItem; bindItem reads it right after
     * super.bindItem returns.
     */
    CartoonOrderDetailBinding binding;
    Context context;
    public CartoonOrderDetailAdapter(Context context, List<GiveDetailInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    protected int getVariableId() {
        return 11;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GiveDetailInfo data) {
        super.onBindItem(binding, data);
        this.binding = (CartoonOrderDetailBinding) binding;
        this.binding.chapterName.setText(context.getString(R.string.orderchapter_text,data.getChapter_name()));
        this.binding.time.setText(data.getSubmit_time());
        // Passes the range 4 to 4 + price length to setColorSpan, so the price has to start at
        // character 4 of the formatted orderprice_text; a price of "25" gives 4 to 6.
        this.binding.coin.setText(KeyboardUtils.setColorSpan(ContextCompat.getColor(context, R.color.fourthtext_bg),context.getString(R.string.orderprice_text,data.getPrice()),4,4 + data.getPrice().length()));
      }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Only the first row hides its top divider, and INVISIBLE keeps the divider's space.
        if(position == 0){
            binding.topLine.setVisibility(View.INVISIBLE);
        }else{
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cartoon_orderdetail;
    }
}
