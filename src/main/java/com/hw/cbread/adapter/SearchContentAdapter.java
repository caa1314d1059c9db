package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.SearchContentItemBinding;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class SearchContentAdapter extends BaseBindingAdapter<CommonBookInfo> {
    /**
     * Holds only the latest row's binding, which onBindViewHolder uses after super binds that row.
     */
    SearchContentItemBinding binding;
    public SearchContentAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
    }

    // 数据绑定变量 id
    @Override
    protected int getListenerVariableId() {
        // Ids 27 and 22 must match the variables generated for item_searchcontent.
        return 27;
    }

    @Override
    protected int getVariableId() {
        return 22;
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

    @Override
    public int getLayoutId() {
        return R.layout.item_searchcontent;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        super.onBindItem(binding, data);
        this.binding = (SearchContentItemBinding)binding;
        // A null item leaves the row's previous cover and VIP icon in place.
        if(data==null){
            return;
        }
        ImageLoader.loadBookCover(data.getCover_url(), this.binding.coverImage);

        // 是月票/年票才显示标志
        if(data.getMonth_vip().equals("0")){
            this.binding.vipImage.setVisibility(View.GONE);
        }else {
            this.binding.vipImage.setVisibility(View.VISIBLE);
        }

    }

}
