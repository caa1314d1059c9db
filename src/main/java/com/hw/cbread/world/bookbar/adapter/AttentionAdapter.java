/*
 * Binds each follow-list row: nickname, a trimmed submit time and the avatar. The follow button is
 * hidden on the signed-in user's own row, and its selected state and label come from
 * is_attention(). A tap on the button is passed on by row position to the hosting Context, but
 * only when that Context implements AttentionClickListener; otherwise taps do nothing.
 */
package com.hw.cbread.world.bookbar.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.example.world.R;
import com.example.world.ViewTypes;
import com.example.world.binding.ItemAttentionListBinding;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.world.bookbar.entity.Attention;

import java.util.List;

public class AttentionAdapter extends BaseBindingAdapter<Attention> {
    /**
     * Holds the binding most recently passed to onBindItem; bindItem reads it right after
     * super.bindItem to attach the click listener.
     */
    ItemAttentionListBinding binding;
    Context context;

    public AttentionAdapter(Context context, List<Attention> datalist) {
        super(context, datalist);
        this.context = context;
        // The screen that lists the follows (AttentionActivity) hears the follow button's taps.
        if (context instanceof AttentionClickListener) {
            clickListener = (AttentionClickListener) context;
        }
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.attention;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, Attention data) {
        super.onBindItem(binding, data);
        this.binding = (ItemAttentionListBinding) binding;
        this.binding.attentionNickname.setText(data.getNick_name());
        // Keeps characters 5 through 15 of submit_time. For a value in yyyy-MM-dd HH:mm:ss form
        // that is MM-dd HH:mm, without the year and seconds. A string shorter than 16 characters
        // makes substring throw.
        this.binding.time.setText(data.getSubmit_time().substring(5,16));
        ImageLoader.loadUserImage(data.getUser_image(), this.binding.attentionUserImage);
        // equals is called on the session id, so a null user id on the item simply counts as a
        // different user.
        if (UserSession.getUserId().equals(data.getUser_id())) {
            this.binding.replyAttention.setVisibility(View.GONE);
        } else {
            this.binding.replyAttention.setVisibility(View.VISIBLE);
        }
        // Both branches set the selected state and the text, so a recycled row never keeps the
        // previous item's button state.
        if (data.is_attention()) {
            //已关注
            this.binding.replyAttention.setSelected(true);
            this.binding.replyAttention.setText(context.getString(R.string.attention_each_other));
        } else {
            //未关注
            this.binding.replyAttention.setSelected(false);
            this.binding.replyAttention.setText(context.getString(R.string.attention_text));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_attention_list;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // A new listener replaces the old one on every bind; it reports the position passed to
        // this call, not a position looked up at tap time.
        binding.replyAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onAttentionClick(position);
                }
            }
        });
    }

    /**
     * Assigned only in the constructor from the Context, and stays null when that Context does not
     * implement the interface.
     */
    private AttentionClickListener clickListener;
    public interface AttentionClickListener{
        void onAttentionClick(int position);
    }
}
