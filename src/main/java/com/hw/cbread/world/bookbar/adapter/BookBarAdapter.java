/*
 * Binds book-bar rows through data binding. Each row loads its bar icon without a placeholder, and
 * the top divider line is hidden on the first row only.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemBookbarBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.BookBarInfo;

import java.util.List;

public class BookBarAdapter extends BaseBindingAdapter<BookBarInfo> {
    public BookBarAdapter(List<BookBarInfo> dataList) {
        super(dataList);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.bookBar;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookBarInfo data) {
        super.onBindItem(binding,data);
        // Kept in a field because bindItem uses it after super.bindItem to set the divider; it
        // refers to the row last passed to onBindItem.
        this.binding = (ItemBookbarBinding) binding;
        ImageLoader.loadImageNoPlaceholder(data.getBar_icon(), this.binding.barIcon);
    }
    ItemBookbarBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.item_bookbar;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // INVISIBLE rather than GONE keeps the line's space, so the first row keeps the same
        // layout height as the others.
        if(position==0){
            binding.topline.setVisibility(View.INVISIBLE);
        }else {
            binding.topline.setVisibility(View.VISIBLE);
        }
    }
}
