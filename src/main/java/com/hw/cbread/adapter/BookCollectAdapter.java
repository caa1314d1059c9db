/*
 * Shows BookCollectInfo entries in item_bookcollect rows through the shared binding adapter and
 * adds a cover image load for each row.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.ItemBookcollectBinding;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookCollectAdapter extends BaseBindingAdapter<BookCollectInfo> {


    public BookCollectAdapter(List<BookCollectInfo> datas) {
        super(datas);
    }

    @Override
    protected int getVariableId() {
        return 17;
    }

    @Override
    protected int getListenerVariableId() {
        // Every BaseBindingAdapter subclass here that overrides getListenerVariableId returns 27.
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookcollect;
    }

    /**
     * Does not call super.onBindItem; it only loads the cover from getImages().
     */
    @Override
    protected void onBindItem(ViewDataBinding viewBinding, BookCollectInfo data) {
        ItemBookcollectBinding mBinding =(ItemBookcollectBinding)viewBinding;
        ImageLoader.loadBookCover(data.getImages(), mBinding.ivBookcollectcover);
    }
}
