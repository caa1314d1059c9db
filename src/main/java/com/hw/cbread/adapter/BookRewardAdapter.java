package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookRewardBinding;
import com.hw.cbread.entity.BookRewardInfo;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

public class BookRewardAdapter extends BaseBindingAdapter<BookRewardInfo> {
    BookRewardBinding binding;
    Context context;
    public BookRewardAdapter(Context context, List<BookRewardInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    // 数据绑定变量 id
    @Override
    protected int getVariableId() {
        // Must match the item variable id generated for item_bookreward.
        return 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookreward;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, BookRewardInfo data) {
        super.onBindItem(binding, data);
        // Only the most recently bound row's binding is kept; onBindViewHolder relies on super
        // having just bound this row.
        this.binding = (BookRewardBinding)binding;
        this.binding.rewardName.setText(data.getUser_name());
        // Characters 3 to 3+amount length are highlighted, so the formatted reward_description1
        // must place the amount at index 3.
        this.binding.rewardDescription.setText(KeyboardUtils.highlightText(ContextCompat.getColor(context, R.color.primary_color), context.getString(R.string.reward_description1, data.getAmount()), 3, 3 + data.getAmount().length()));
        ImageLoader.loadUserImage(data.getUser_image(), this.binding.portrait);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(position==0){
            binding.topLine.setVisibility(View.INVISIBLE);
        }else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }
}
