/*
 * Binds the user's own replies, grouped by original post. The row header shows the signed-in
 * user's name and avatar from UserSession, and the original post title is highlighted. Each reply
 * in the post's list is inflated as a line of text beneath it.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemReturnPostListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.world.bookbar.entity.ReturnPost;

import java.util.ArrayList;
import java.util.List;

public class ReturnPostAdapter extends BaseBindingAdapter<ReturnPost> {
    public ReturnPostAdapter(List<ReturnPost> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_return_post_list;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.returnPost;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ReturnPost data) {
        ItemReturnPostListBinding returnBinding = (ItemReturnPostListBinding) binding;
        // Name and avatar come from the session, not from the ReturnPost item, so every row shows
        // the same user.
        returnBinding.reply.setText(UserSession.getUserInfo().getUser_name());
        ImageLoader.loadUserImage(UserSession.getUserInfo().getUser_image(), returnBinding.avatar);

        // The prefix before the title is four characters, so the highlight range is 4 to 4 plus
        // the title length; a 3-character title gives 4 and 7.
        String title = "原贴：《"+data.getTitle()+"》";
        returnBinding.content.setText(KeyboardUtils.highlightText(ContextCompat.getColor(returnBinding.getRoot().getContext(), R.color.thirteen_color),
                title,4,data.getTitle().length()+4));

        if (data.getList()!=null){
            // innerLayout is emptied before reply lines are added, so a reused row does not keep
            // another post's replies.
            returnBinding.innerLayout.removeAllViews();
            ArrayList<ReturnPost.MyReturnPost> items = data.getList();
            int l =items.size();
            for (int i = 0; i < l; i++) {
                View view = LayoutInflater.from(returnBinding.getRoot().getContext()).inflate(R.layout.item_storey_mine, null);
                TextView tv_storey = (TextView) view.findViewById(R.id.storey_text);
                tv_storey.setText(returnBinding.getRoot().getContext().getString(R.string.reply_text)+": "+items.get(i).getContent());
                // Sets the row time from the first reply on every pass, so the time shown is
                // always that of items.get(0). An empty list leaves the time unchanged.
                returnBinding.time.setText(items.get(0).getSubmit_time());
                returnBinding.innerLayout.addView(view);
            }
        }else {
            returnBinding.innerLayout.removeAllViews();
        }
    }
}
