/*
 * Renders BookCommentInfo comments in item_bookcomment rows. Each row gets the avatar, a selected
 * state on the support view for praised comments, a VIP sign beside the nickname, an author tag,
 * and a hidden top divider when it is the first row. onBindItem stores the row binding in a field
 * and bindItem reads it after super.bindItem, so that field carries state between the two calls.
 */
package com.hw.cbread.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.databinding.BookCommentItemBinding;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class BookCommentAdapter extends BaseBindingAdapter<BookCommentInfo> {
    BookCommentItemBinding binding;
/**
 * Needed to load the VIP sign drawables and to convert their padding from dp.
 */
private Context context;
    public BookCommentAdapter(Context context, List<BookCommentInfo> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    protected int getListenerVariableId() {
        return 27;
    }

    @Override
    protected int getVariableId() {
        return 6;
    }

    @Override
    protected void onBindItem(ViewDataBinding viewBinding, BookCommentInfo data) {
        super.onBindItem(viewBinding, data);
        binding = (BookCommentItemBinding) viewBinding;
        ImageLoader.loadUserImage(data.getUser_image(),binding.userImage);
        // Both branches set the selected state, so a recycled row never keeps the previous
        // comment's praise highlight.
        if (data.is_praise()){
            binding.support.setSelected(true);
        }else {
            binding.support.setSelected(false);
        }

        // A vip_flag of "1" puts month_vip_sign to the right of the nickname and "2" puts
        // year_vip_sign there. Any other value clears all compound drawables, so a reused row
        // loses an earlier sign. The flag must be non-null.
        if (data.getVip_flag().equals("1")){
            Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.month_vip_sign);
            // setCompoundDrawables needs bounds already set, so they are sized to the drawable's
            // minimum width and height. The 6dp gap is converted to pixels for the screen density.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            binding.nickName.setCompoundDrawables(null, null, drawableRight, null);
            binding.nickName.setCompoundDrawablePadding(DensityUtils.dp2px(context, 6.0F));
        }else if (data.getVip_flag().equals("2")){
            Drawable drawableRight = ContextCompat.getDrawable(context, R.mipmap.year_vip_sign);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            binding.nickName.setCompoundDrawables(null, null, drawableRight, null);
            binding.nickName.setCompoundDrawablePadding(DensityUtils.dp2px(context, 6.0F));
        }else {
            binding.nickName.setCompoundDrawables(null, null, null, null);
        }

        // Shows the author tag only for comments where is_author is true, and hides it completely
        // otherwise.
        if (data.is_author()){
            binding.author.setVisibility(View.VISIBLE);
        }else {
            binding.author.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bookcomment;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The first row hides its divider as INVISIBLE, so the row keeps its height.
        if (position == 0) {
            binding.topLine.setVisibility(View.INVISIBLE);
        } else {
            binding.topLine.setVisibility(View.VISIBLE);
        }
    }
}
