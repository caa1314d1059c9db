/*
 * Binds CommonBookInfo entries into item_bookcollectdetail rows. It hides the month-VIP badge for
 * books whose month_vip is "0" and hides the top divider on the first row. onBindItem stores the
 * row binding in a field, and bindItem reads that field after super.bindItem returns, so bindItem
 * relies on onBindItem having run for the same row.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookCollectDetailItemBinding;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookCollectDetailAdapter extends BaseBindingAdapter<CommonBookInfo> {
    /**
     * Binding of the row last passed to onBindItem, which bindItem reads to toggle the divider.
     */
    BookCollectDetailItemBinding binding;

    public BookCollectDetailAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected int getVariableId() {
        return 22;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, CommonBookInfo data) {
        super.onBindItem(viewBinding, data);
        binding = (BookCollectDetailItemBinding) viewBinding;

        // Any month_vip other than "0" shows the badge. The value must be non-null because equals
        // is called on it.
        if (data.getMonth_vip().equals("0")) {
            binding.monthVip.setVisibility(View.GONE);
        } else {
            binding.monthVip.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadBookCover(data.getCover_url(), binding.firstBookCover);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookcollectdetail;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // INVISIBLE hides the first row's divider but keeps its space in the layout, which GONE
        // would not.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }
}
