package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.CartoonGiveDetailBinding;
import com.hw.cbread.entity.GiveDetailInfo;
import com.hw.cbread.lib.utils.KeyboardUtils;

import java.util.List;

public class GiveDetailAdapter extends BaseBindingAdapter<GiveDetailInfo> {
    CartoonGiveDetailBinding binding;
    Context context;
    public GiveDetailAdapter(Context context, List<GiveDetailInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    // 数据绑定变量 id
    @Override
    protected int getVariableId() {
        // Ids 11 and 27 must match the variables generated for item_cartoon_givedetail.
        return 11;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, GiveDetailInfo data) {
        super.onBindItem(binding, data);
        this.binding = (CartoonGiveDetailBinding)binding;
        // Highlight spans indices 4 to 4+amount length, so orderprice_text must place the amount
        // at index 4.
        this.binding.coin.setText(KeyboardUtils.highlightText(ContextCompat.getColor(context, R.color.fourthtext_bg), context.getString(R.string.orderprice_text, data.getAmount()), 4, 4 + data.getAmount().length()));
        this.binding.time.setText(data.getSubmit_time());
        this.binding.bookName.setText(context.getString(R.string.givebook_text, data.getBook_name()));
        // This line visibility is overwritten by onBindViewHolder, which runs after super binds
        // the row.
        if(data.getBook_name()==null){
            this.binding.topLine.setVisibility(View.INVISIBLE);
        }else {
            this.binding.topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Uses the binding stored during super's bind of this same row; the first row hides its
        // top line.
        if(position==0){
            binding.topLine.setVisibility(View.INVISIBLE);
        }else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cartoon_givedetail;
    }
}
