/*
 * Shows CommonBookInfo items in item_booktypedetail rows on BaseBindingAdapter, giving it the
 * bookInfo and listener variable ids. Per item, onBindItem loads the cover into firstBookCover,
 * sets the month badge and saves the cast binding in a field, which onBindViewHolder reads after
 * the base call to set the top divider by position.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemBookTypeDetailBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookTypeDetailAdapter extends BaseBindingAdapter<CommonBookInfo> {
    ItemBookTypeDetailBinding binding;

    public BookTypeDetailAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.bookInfo;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booktypedetail;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        super.onBindItem(binding, data);
        // Kept in the field because onBindViewHolder gets only a generic holder and reads topLine
        // from here.
        this.binding = (ItemBookTypeDetailBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), this.binding.firstBookCover);
        // Badge visible only for month_vip equal to "1"; otherwise INVISIBLE, so the surrounding
        // layout does not shift between rows.
        if (data.getMonth_vip().equals("1")) {
            this.binding.bookMonthSign.setVisibility(View.VISIBLE);
        } else {
            this.binding.bookMonthSign.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Divider hidden above the first row only, e.g. position 0 shows none while position 1 and
        // later show one.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }

}
