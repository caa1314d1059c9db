/*
 * Binds CommonBookInfo items to item_bookdepository rows through BaseBindingAdapter, which
 * receives the bookInfo and listener variable ids from this class. onBindItem casts the row
 * binding, loads the cover, sets the monthly badge and keeps that binding in a field;
 * onBindViewHolder then reads the field after the base call to hide the top divider on the first
 * row.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemBookDepositoryBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.adapter.BaseBindingAdapter.BindingViewHolder;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookDepositoryAdapter extends BaseBindingAdapter<CommonBookInfo> {
    ItemBookDepositoryBinding binding;

    public BookDepositoryAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.bookInfo;
    }

    @Override
    protected int getListenerVariableId() {
        return com.hw.cbread.category.ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookdepository;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        super.onBindItem(binding, data);
        // Stored so onBindViewHolder can reach the row views after its super call returns.
        this.binding = (ItemBookDepositoryBinding) binding;
        ImageLoader.loadBookCover(data.getCover_url(), this.binding.firstBookCover);
        // Only the exact string "1" shows the badge; anything else, such as "0" or "", hides it
        // while keeping its space in the layout.
        if (data.getMonth_vip().equals("1")) {
            this.binding.bookMonthSign.setVisibility(View.VISIBLE);
        } else {
            this.binding.bookMonthSign.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Row 0 hides its top line so the list does not open with a divider; both branches set
        // visibility, so a reused row never keeps a stale state.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }

}
