/*
 * Binds each reply or like row to item_reply_list, loading the user's avatar and setting a title
 * built by ReplyData.getTitleStr.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.ItemReplyListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.ReplyData;

import java.util.List;

public class ReplyAdapter extends BaseBindingAdapter<ReplyData> {

    public ReplyAdapter(List<ReplyData> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reply_list;
    }

    @Override
    protected int getVariableId() {
        return BR.reply;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ReplyData data) {
        ItemReplyListBinding bind = (ItemReplyListBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), bind.avatar);
        // getTitleStr needs a Context, which is taken from the row's root view.
        bind.title.setText(data.getTitleStr(bind.getRoot().getContext()));
    }

}
