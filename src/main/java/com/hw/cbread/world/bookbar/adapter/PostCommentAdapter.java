/*
 * Binds each post comment row: avatar, a landlord badge, the like state and a nested block of
 * floor replies. For each comment the nested block is cleared and rebuilt from its storey list,
 * showing at most three replies and a "more" marker when there are more than two. A tap on a
 * nested reply is passed to the StoreyListener with the parent comment's rid, if a listener has
 * been set.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.world.BR;
import com.example.world.R;
import com.example.world.binding.CommentItemBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.world.bookbar.entity.MoreReply;
import com.hw.cbread.world.bookbar.entity.PostComment;

import java.util.ArrayList;
import java.util.List;

public class PostCommentAdapter extends BaseBindingAdapter<PostComment> {
    private Context context;
    /**
     * Overwritten on every bind, so it only holds the storey list of the row bound last.
     */
    private ArrayList<MoreReply> storeys;
    private StoreyListener storeyListener;

    public PostCommentAdapter(Context context, List<PostComment> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment_list;
    }

    @Override
    protected int getVariableId() {
        return BR.comment;
    }

    @Override
    protected int getListenerVariableId() {
        return BR.listener;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, final PostComment data) {
        super.onBindItem(binding, data);
        CommentItemBinding itemBinding = (CommentItemBinding) binding;
        ImageLoader.loadUserImage(data.getUser_image(), itemBinding.avatar);
        // The badge shows only when is_landlord reads "1" as a string.
        if (String.valueOf(data.getIs_landlord()).equals("1")) {
            itemBinding.host.setVisibility(View.VISIBLE);
        } else {
            itemBinding.host.setVisibility(View.GONE);
        }
        if (data.is_like()) {
            itemBinding.replyIcon.setSelected(true);
        } else {
            itemBinding.replyIcon.setSelected(false);
        }
        // Rows are reused, so the nested block is cleared before rebuilding; otherwise old replies
        // would stack up.
        itemBinding.moreComment.removeAllViews();
        itemBinding.moreReply.setVisibility(View.GONE);
        if (data.getStorey() != null) {
            storeys = data.getStorey();
            final int num;
            // More than two replies show three plus the marker: 5 gives 3 rows and "more", exactly
            // 3 gives all three and still the marker, and 2 gives 2 rows without it.
            if (storeys.size() > 2) {
                num = 3;
                itemBinding.moreReply.setVisibility(View.VISIBLE);
            } else {
                num = storeys.size();
                itemBinding.moreReply.setVisibility(View.GONE);
            }
            for (int i = 0; i < num; i++) {
                final MoreReply secondCommend = storeys.get(i);
                final View storeyView = LayoutInflater.from(context).inflate(R.layout.item_storey, null);
                ((TextView) storeyView.findViewById(R.id.userid)).setText(secondCommend.getNick_name());
                if (String.valueOf(secondCommend.getIs_landlord()).equals("1")) {
                    storeyView.findViewById(R.id.host).setVisibility(View.VISIBLE);
                } else {
                    storeyView.findViewById(R.id.host).setVisibility(View.GONE);
                }
                // When the content has a space, the text before the first space is colored with
                // thirteen_color. Content with no space never sets storey_text here.
                String[] parts = secondCommend.getContent().split(" ");
                if (parts.length > 1) {
                    ((TextView) storeyView.findViewById(R.id.storey_text))
                            .setText(KeyboardUtils.colorText(ContextCompat.getColor(context, R.color.thirteen_color)
                                    , secondCommend.getContent(), 0, parts[0].length()));
                }
                itemBinding.moreComment.addView(storeyView);
                // Captures this row's comment and reply, so a later tap reports the right pair.
                storeyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (storeyListener != null) {
                            storeyListener.onStoreyClick(data.getRid(), secondCommend);
                        }
                    }
                });
            }
        }
    }


    /**
     * Implemented by the screen that handles a tap on a nested reply; it receives the parent
     * comment's rid and the tapped reply.
     */
    public interface StoreyListener {
        void onStoreyClick(String rid, MoreReply secondcommentContent);
    }

    public void setStoreyListener(StoreyListener storeyListener) {
        this.storeyListener = storeyListener;
    }
}
