/*
 * Binds reply rows. A host marker shows when is_landlord is 1. The reply is rendered as HTML, with
 * its first space-separated word and the date part of its submit time in fixed colours.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.CommentDetailItemBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.world.bookbar.entity.MoreReply;

import java.util.List;

public class MoreReplyAdapter extends BaseBindingAdapter<MoreReply> {
    public MoreReplyAdapter(List<MoreReply> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_detail_list;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.moreReply;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, MoreReply data) {
        super.onBindItem(binding, data);
        CommentDetailItemBinding mBinding = (CommentDetailItemBinding) binding;

        // String.valueOf turns is_landlord into text whatever its type, so a numeric 1 and the
        // string "1" both match.
        if(String.valueOf(data.getIs_landlord()).equals("1")){
            mBinding.host.setVisibility(View.VISIBLE);
        }
        else{
            mBinding.host.setVisibility(View.GONE);
        }

        String[] str = data.getContent().split(" ");
        if(str.length>1) {
            // For content "Tom good point", str[0] is "Tom", and the remainder " good point" keeps
            // its leading space. Only the part of submit_time before its first space is appended.
            // If the content has no space, storeyText is not set here.
            String contentStr = "<font color='#5fb3d7'>" + str[0] + "</font>" + " " + data.getContent().substring(str[0].length()) + "<font color='#CCCCCC'>" + " " + data.getSubmit_time().split(" ")[0] + "</font>";
            mBinding.storeyText.setText(Html.fromHtml(contentStr));
        }
    }
}
