/*
 * Binds book entries into rows of the item_authordetail2 layout. The base adapter receives the BR
 * ids for the book and listener variables. onBindItem then fills the two fields that need extra
 * work: a status line that joins the finish state with the category name, and the cover image.
 */
package com.hw.cbread.world.famous;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.ItemAuthordetail2Binding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class AuthorBookAdapter extends BaseBindingAdapter<CommonBookInfo> {
    /**
     * The Context is kept so onBindItem can resolve string resources for each row.
     */
    Context context;
    public AuthorBookAdapter(Context context, List<CommonBookInfo> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    protected int getVariableId() {
        return BR.bookInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_authordetail2;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, CommonBookInfo data) {
        // The base binding runs first, so the bookInfo and listener variables are set before the
        // status text and cover are filled in.
        super.onBindItem(binding, data);
        ItemAuthordetail2Binding itemBinding = (ItemAuthordetail2Binding) binding;
        // An is_finish of "Y" selects first_bookstatus, and any other value selects
        // second_bookstatus. In both cases the chosen text and the category name are formatted
        // into the third_bookstatus template.
        if (data.getIs_finish().equals("Y")) {
            itemBinding.status.setText(context.getString(R.string.third_bookstatus, context.getString(R.string.first_bookstatus), data.getCategory_name()));
        }
        else {
            itemBinding.status.setText(context.getString(R.string.third_bookstatus, context.getString(R.string.second_bookstatus), data.getCategory_name()));
        }
        ImageLoader.loadBookCover(data.getCover_url(), itemBinding.cover);
    }
}
