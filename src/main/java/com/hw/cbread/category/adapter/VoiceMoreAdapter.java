/*
 * Binds rows of a voice list: a cover image, the book name led by a finished or unfinished icon,
 * and a top divider hidden on row 0. bindItem records the position before delegating, and
 * onBindItem reads it to decide the divider.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVoiceMoreBinding;
import com.hw.cbread.category.entity.VoiceMoreInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class VoiceMoreAdapter extends BaseBindingAdapter<VoiceMoreInfo> {

    private Context context;
    /**
     * Holds the position of the row currently being bound. onBindItem has no position parameter of
     * its own, so it reads it here.
     */
    private int currentPosition;

    public VoiceMoreAdapter(Context cxt, List<VoiceMoreInfo> data) {
        super(data);
        context = cxt;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Assigned before super.bindItem, so the value belongs to this row and not the row bound
        // before it.
        currentPosition = position;
        super.bindItem(holder, position);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.voiceMoreItem;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voicemore;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, VoiceMoreInfo data) {
        ItemVoiceMoreBinding mBinding = (ItemVoiceMoreBinding) binding;
        ImageLoader.loadImageCropped(data.getCover_url(), mBinding.coverImage);
        // Only the exact string "1" chooses the finished icon; null or any other value gets the
        // unfinished one.
        if ("1".equals(data.getIs_finish())) {
            Drawable voiceStatusDrawable = ContextCompat.getDrawable(context, R.mipmap.finish_true_sign);
            // Sets bounds to the intrinsic size because ImageSpan sizes its image from the
            // drawable's bounds.
            voiceStatusDrawable.setBounds(0, 0, voiceStatusDrawable.getIntrinsicWidth(), voiceStatusDrawable.getIntrinsicHeight());
            SpannableString spannable = new SpannableString(context.getString(R.string.voice_channel_name, data.getBook_name()));
            ImageSpan span = new ImageSpan(voiceStatusDrawable, ImageSpan.ALIGN_BASELINE);
            // Replaces the first four characters of the formatted name with the icon. A formatted
            // string shorter than four characters makes setSpan throw.
            spannable.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.bookNameText.setText(spannable);
        } else {
            Drawable voiceStatusDrawable = ContextCompat.getDrawable(context, R.mipmap.finish_false_sign);
            voiceStatusDrawable.setBounds(0, 0, voiceStatusDrawable.getIntrinsicWidth(), voiceStatusDrawable.getIntrinsicHeight());
            SpannableString spannable = new SpannableString(context.getString(R.string.voice_channel_name, data.getBook_name()));
            ImageSpan span = new ImageSpan(voiceStatusDrawable, ImageSpan.ALIGN_BASELINE);
            spannable.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.bookNameText.setText(spannable);
        }

        // currentPosition is the position bindItem is binding.
        if (currentPosition == 0) {
            // INVISIBLE keeps the divider's space, so the first row's height matches the others.
            mBinding.topLineView.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topLineView.setVisibility(View.VISIBLE);
        }
    }

}
