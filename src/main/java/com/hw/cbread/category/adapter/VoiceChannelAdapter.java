/*
 * Binds rows of voice channels: a cover image, the book name led by a finished or unfinished icon,
 * a click count led by an icon, and a top divider hidden on row 0. The three getters supply the
 * binding variable ids and row layout to the base adapter. The base calls bindItem for each row;
 * bindItem records the position and delegates, and onBindItem fills the views.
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
import com.hw.cbread.category.binding.ItemVoiceChannelBinding;
import com.hw.cbread.category.entity.VoiceChannelInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.ImageLoader;

import java.util.List;

public class VoiceChannelAdapter extends BaseBindingAdapter<VoiceChannelInfo> {

    /**
     * Context used to load the icon drawables and format the string resources.
     */
    private Context context;
    /**
     * Set in bindItem and read in onBindItem, so the divider follows the position being bound.
     */
    private int currentPosition;

    public VoiceChannelAdapter(Context cxt, List<VoiceChannelInfo> data) {
        super(data);
        context = cxt;
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position) {
        // Records the position being bound; onBindItem gets no position argument, so this field
        // is the only way it learns whether it is binding row 0.
        currentPosition = position;
        super.bindItem(holder, position);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.voiceChannelItem;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voicechannel;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, VoiceChannelInfo data) {
        ItemVoiceChannelBinding mBinding = (ItemVoiceChannelBinding) binding;
        ImageLoader.loadImageCropped(data.getCover_url(), mBinding.coverImage);
        // Only the exact string "1" picks the finished icon. Any other value, including null,
        // takes the unfinished branch.
        if ("1".equals(data.getIs_finish())) {
            Drawable voiceStatusDrawable = ContextCompat.getDrawable(context, R.mipmap.finish_true_sign);
            // ImageSpan draws using the drawable's bounds, so the bounds are set to its intrinsic
            // size; without them the icon would have no size.
            voiceStatusDrawable.setBounds(0, 0, voiceStatusDrawable.getIntrinsicWidth(), voiceStatusDrawable.getIntrinsicHeight());
            SpannableString spannable = new SpannableString(context.getString(R.string.voice_channel_name, data.getBook_name()));
            ImageSpan span = new ImageSpan(voiceStatusDrawable, ImageSpan.ALIGN_BASELINE);
            // The icon covers the first four characters of the formatted name string. That string
            // must be at least four characters long, or setSpan throws an
            // IndexOutOfBoundsException.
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

        Drawable voiceClickNumDrawable = ContextCompat.getDrawable(context, R.mipmap.voice_clicknum);
        voiceClickNumDrawable.setBounds(0, 0, voiceClickNumDrawable.getIntrinsicWidth(), voiceClickNumDrawable.getIntrinsicHeight());
        SpannableString spannable = new SpannableString(context.getString(R.string.clicknum_text, data.getAll_click()));
        ImageSpan span = new ImageSpan(voiceClickNumDrawable, ImageSpan.ALIGN_BASELINE);
        // Here the icon covers the first five characters of the formatted click-count string.
        spannable.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.clickNumText.setText(spannable);
        // INVISIBLE rather than GONE keeps the divider's space, so row 0 stays the same height as
        // the others.
        if (currentPosition == 0) {
            mBinding.topLineView.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topLineView.setVisibility(View.VISIBLE);
        }
    }

}
