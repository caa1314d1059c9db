/*
 * Binds discounted books into the item_common_book row, reusing the cover, VIP and status handling
 * of the plain book row and adding a price block. When whole_price is positive, the block shows
 * the struck-through original price beside the current price, both divided by 100 and labelled in
 * yuan. Otherwise the block is hidden.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;

import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.CommonBookBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 优惠价格
 */

public class PriceBookAdapter extends BaseBindingAdapter<BookRecommendInfo> {
    private int itemCount = 0;

    public PriceBookAdapter(List<BookRecommendInfo> datas,int itemCount) {
        super(datas);
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount!=0?itemCount:0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_common_book;
    }

    @Override
    protected int getVariableId() {
        return RecommendLayouts.variableId;
    }

    @Override
    protected int getListenerVariableId() {
        return RecommendLayouts.listenerVariableId;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRecommendInfo data) {
        CommonBookBinding commonBookBinding = (CommonBookBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(),commonBookBinding.coverImage);
        if (data.getIs_monthvip()) {
            commonBookBinding.vipTag.setVisibility(View.VISIBLE);
        } else {
            commonBookBinding.vipTag.setVisibility(View.GONE);
        }
        if(data.getBook_status().equals("8")){
            commonBookBinding.statusTag.setVisibility(View.VISIBLE);
        }
        // Prices are divided by 100 as floats, so a whole_price of 1990 shows as "19.9元" and 2000
        // as "20.0元". priceLayout is set in both branches because rows are reused.
        if(data.getWhole_price()>0){
            commonBookBinding.priceLayout.setVisibility(View.VISIBLE);
            commonBookBinding.originalPriceText.setText(Html.fromHtml("原价:"+data.getOriginal_whole_price()/100.0F+"元"));
            // Strikes through the original price. setFlags sets the paint's whole flag set to this
            // single value.
            commonBookBinding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            commonBookBinding.priceText.setText(data.getWhole_price()/100.0F+"元");


        } else {
            commonBookBinding.priceLayout.setVisibility(View.GONE);
        }
    }
}
