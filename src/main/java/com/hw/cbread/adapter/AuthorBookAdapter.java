/*
 * Binds each CommonBookInfo into an item_authordetail row. The base binding adapter receives the
 * layout and variable ids, and onBindItem then fills the status line and loads the cover image.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.ItemAuthordetailBinding;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class AuthorBookAdapter extends BaseBindingAdapter<CommonBookInfo> {
/**
 * Kept so that onBindItem can look up string resources.
 */
Context context;
    public AuthorBookAdapter(Context context, List<CommonBookInfo> dataList) {
        super(context, dataList);
        this.context = context;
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
    public int getLayoutId() {
        return R.layout.item_authordetail;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, CommonBookInfo data) {
        super.onBindItem(viewBinding, data);
        ItemAuthordetailBinding bind = (ItemAuthordetailBinding) viewBinding;
        // An is_finish of "Y" picks first_bookstatus and any other value picks second_bookstatus.
        // Either one is formatted with the category name into third_bookstatus. equals is called
        // on is_finish, so it must be non-null.
        if (data.getIs_finish().equals("Y")){
            bind.bookStatus.setText(context.getString(R.string.third_bookstatus,context.getString(R.string.first_bookstatus),data.getCategory_name()));
        }else {
            bind.bookStatus.setText(context.getString(R.string.third_bookstatus,context.getString(R.string.second_bookstatus),data.getCategory_name()));
        }
        ImageLoader.loadBookCover(data.getCover_url(),bind.ivBookCover);
    }
}
