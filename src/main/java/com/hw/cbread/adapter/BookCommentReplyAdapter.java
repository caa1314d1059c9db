/*
 * Binds BookCommentReply entries into item_bookcommentdetail rows. Each row loads the replier's
 * avatar and shows a combined name line.
 */
package com.hw.cbread.adapter;

import android.databinding.ViewDataBinding;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookCommentDetailItemBinding;
import com.hw.cbread.entity.BookCommentReply;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookCommentReplyAdapter extends BaseBindingAdapter<BookCommentReply> {


    public BookCommentReplyAdapter(List<BookCommentReply> datas) {
        super(datas);
    }

    @Override
    protected int getVariableId() {
        return 21;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookcommentdetail;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, BookCommentReply data) {
        // No super.onBindItem call here, so this method sets only the avatar and the name.
        BookCommentDetailItemBinding binding = (BookCommentDetailItemBinding) viewBinding;
        ImageLoader.loadUserImage(data.getUser_image(),binding.userImage);
        // Joins nick_name and to_nick_name with no separator, so any spacing or wording must
        // already be in the values. A null part becomes the text "null".
        String name = data.getNick_name()+data.getTo_nick_name();
        binding.commentName.setText(name);
    }
}
