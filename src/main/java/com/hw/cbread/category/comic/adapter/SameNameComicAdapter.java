/*
 * Binds SameNameComic items through BaseBindingAdapter: the cover image, the read count after 阅读：,
 * and a divider hidden only on the first row.
 */
package com.hw.cbread.category.comic.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemSameNameComicListBinding;
import com.hw.cbread.category.comic.entity.SameNameComic;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class SameNameComicAdapter extends BaseBindingAdapter<SameNameComic> {
    /**
     * The position of the row being bound, written by bindItem just before the base binding runs.
     */
    private int currentPosition;
    public SameNameComicAdapter(List<SameNameComic> datas) {
        super(datas);
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Remembers the position being bound; onBindItem reads this to decide whether to show the
        // divider.
        currentPosition = position;
        super.bindItem(holder, position);
    }

    @Override
    protected int getVariableId() {
        // The comic variable of ItemSameNameComicListBinding.
        return 18;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_samename_comic_list;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, SameNameComic data) {
        ItemSameNameComicListBinding mBinding = (ItemSameNameComicListBinding)binding;
        ImageLoader.loadBookCover(data.getCover_url(),mBinding.comicImage);
        // all_click must parse as an int, or binding throws NumberFormatException; leading zeros
        // drop, so "007" shows as 阅读：7.
        mBinding.comicPlay.setText("阅读："+Integer.parseInt(data.getAll_click()));
        if(currentPosition==0){
            // INVISIBLE keeps the divider's space, so the first row is as tall as the others.
            mBinding.splitLine.setVisibility(View.INVISIBLE);
        }else {
            mBinding.splitLine.setVisibility(View.VISIBLE);
        }
    }
}
