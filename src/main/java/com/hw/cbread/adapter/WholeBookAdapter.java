/*
 * Binds WholeBookInfo entries into item_book_whole rows showing the cover, author with category,
 * finish state with word count, and whole-book price. onBindItem stores the row binding in a
 * field, and bindItem reads it after super.bindItem to hide the first row's top divider.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.customdialog.data.WholeBookInfo;
import com.hw.cbread.databinding.ItemBookWholeBinding;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class WholeBookAdapter extends BaseBindingAdapter<WholeBookInfo> {

    /**
     * Binding of the row last passed to onBindItem; bindItem reads it to set the divider.
     */
    private ItemBookWholeBinding binding;


    public WholeBookAdapter(Context context, List<WholeBookInfo> datas) {
        super(context, datas);
    }

    @Override
    protected int getVariableId() {
        return 66;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_book_whole;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // INVISIBLE hides the first row's divider and keeps its space.
        if (position == 0) {
            binding.vwTopline.setVisibility(View.INVISIBLE);
        } else {
            binding.vwTopline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, WholeBookInfo data) {
        super.onBindItem(viewBinding, data);
        binding = (ItemBookWholeBinding) viewBinding;

        ImageLoader.loadBookCover(data.getCover_url(),binding.ivBookcover);
        binding.tvAuthor.setText(data.getAuthor_name() + " | " + data.getCname());
        // is_finish is shown as given, and the word count gets a "字" suffix.
        binding.tvBookStatus.setText(data.getIs_finish() + " | " + data.getWord_count() + "字");
        // whole_price is divided by 100F and shown with "元", so 1250 becomes "12.5元" and 300
        // becomes "3.0元".
        binding.tvWholePrice.setText( data.getWhole_price() / 100F + "元");
    }


}
