/*
 * Binds FamousInfo entries into item_famous_people rows, using the famousInfo and listener binding
 * variables. It also loads each avatar image.
 */
package com.hw.cbread.world.famous;

import android.databinding.ViewDataBinding;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.FamousPeopleItemBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class FamousPeopleAdapter extends BaseBindingAdapter<FamousInfo> {


    public FamousPeopleAdapter(List<FamousInfo> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_famous_people;
    }

    @Override
    protected int getVariableId() {
        return BR.famousInfo;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, FamousInfo data) {
        // This override loads the user image into the avatar view. Unlike AuthorBookAdapter, it
        // does not call super.onBindItem.
        ImageLoader.loadUserImage(data.getUser_image(), ((FamousPeopleItemBinding)binding).avatar);
    }
}
