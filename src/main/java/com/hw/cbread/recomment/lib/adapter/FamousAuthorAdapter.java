/*
 * Binds famous-author entries into item_famous_author rows. Beyond the data binding the base
 * adapter does with the variable ids, the only manual step is loading each author's avatar through
 * ImageLoader.loadUserImage.
 */
package com.hw.cbread.recomment.lib.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.RecommendLayouts;
import com.hw.cbread.recomment.binding.FamousAuthorBinding;
import com.hw.cbread.recomment.lib.BookRecommendInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * 名人作者
 */

public class FamousAuthorAdapter extends BaseBindingAdapter<BookRecommendInfo> {

    /**
     * Fixed row count from the constructor. getItemCount reports it as given, including 0, however
     * many entries datas holds.
     */
    private int itemCount = 0;

    public FamousAuthorAdapter(List<BookRecommendInfo> datas, int itemCount) {
        super(datas);
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount != 0 ? itemCount : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_author;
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
        FamousAuthorBinding famousAuthorBinding = (FamousAuthorBinding) binding;
            ImageLoader.loadUserImage(data.getUser_image(), famousAuthorBinding.userImage);
    }
}
