/*
 * Adapter for item_filmmore rows of CommonBookInfo on BaseBindingAdapter: it names the layout and
 * the bookInfo and listener variable ids, loads each cover in onBindItem, and, using the binding
 * saved there, hides the top divider only on row 0 in onBindViewHolder. Unlike the other book
 * adapters here it sets no monthly badge.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemFilmMoreBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class FilmMoreAdapter extends BaseBindingAdapter<CommonBookInfo> {
    ItemFilmMoreBinding binding;

    public FilmMoreAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filmmore;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.bookInfo;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        super.onBindItem(binding, data);
        // Saved for onBindViewHolder, which runs its divider logic after super.onBindViewHolder
        // and reads this field.
        this.binding = (ItemFilmMoreBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), this.binding.firstBookCover);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Position 0 gets an invisible top line; setting VISIBLE on every other position restores
        // the line on rows that are reused.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }
}
