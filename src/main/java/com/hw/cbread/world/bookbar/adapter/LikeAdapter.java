/*
 * Binds each Like row: it loads user_image and builds a sentence around the title whose wording
 * depends on like_type. The title span is highlighted in the thirteen_color colour.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.LikeItemBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.world.bookbar.entity.Like;

import java.util.List;

public class LikeAdapter extends BaseBindingAdapter<Like> {
    public LikeAdapter(List<Like> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_like_list;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.like;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Like data) {
        LikeItemBinding bind = (LikeItemBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), bind.userImage);
        // like_type "1" builds the post sentence and "2" the comment sentence. Any other value
        // leaves attentionContent unchanged, and a null like_type throws because equals is called
        // on it.
        if(data.getLike_type().equals("1")){
            String postlike = "我喜欢你发表的《" +data.getTitle()+"》";
            // The fixed text before the title is eight characters long, so the range passed is 8
            // to 8 plus the title length; a 5-character title gives 8 and 13.
            bind.attentionContent.setText(KeyboardUtils.highlightText(ContextCompat.getColor(bind.getRoot().getContext(),R.color.thirteen_color),postlike,8,8+data.getTitle().length()));
        }
        else if(data.getLike_type().equals("2")){
            String commentlike = "我在《" +data.getTitle()+"》" +"喜欢你的评论";
            // Here the prefix before the title is three characters, giving 3 and 3 plus the title
            // length; a 4-character title gives 3 and 7.
            bind.attentionContent.setText(KeyboardUtils.highlightText(ContextCompat.getColor(bind.getRoot().getContext(),R.color.thirteen_color),commentlike,3,3+data.getTitle().length()));
        }
    }
}
