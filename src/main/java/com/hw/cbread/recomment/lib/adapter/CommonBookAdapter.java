/*
 * Binds recommended books into the shared item_common_book row. The base adapter receives the list
 * together with the layout and binding variable ids, and onBindItem fills in each row's cover
 * image and its monthly-VIP and status tags.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.CommonBookBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 通用布局
 */

public class CommonBookAdapter extends BaseBindingAdapter<BookRecommendInfo> {
    /**
     * Row count reported to the list. It comes from the constructor rather than from the list
     * size, and getItemCount returns it unchanged, so 0 gives an empty list.
     */
    private int itemCount = 0;

    public CommonBookAdapter(List<BookRecommendInfo> datas,int itemCount) {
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
        CommonBookBinding bookBinding = (CommonBookBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(),bookBinding.coverImage);
        // The VIP tag is set in both directions because recycled rows may still show the tag from
        // a previous book.
        if (data.getIs_monthvip())
            ((CommonBookBinding) binding).vipTag.setVisibility(View.VISIBLE);
        else {
            bookBinding.vipTag.setVisibility(View.GONE);
        }
        // Status "8" shows the status tag. equals is called on book_status, so it must not be
        // null.
        if (data.getBook_status().equals("8")) {
            bookBinding.statusTag.setVisibility(View.VISIBLE);
        }
    }
}
