package com.hw.cbread.category.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVoiceChapter3Binding;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

/**
 * Chapter rows whose only per-item logic is hiding the top divider on the first row.
 */
public class VoiceChapter3Adapter extends BaseBindingAdapter<ChapterInfo> {

    private int currentPosition;

    public VoiceChapter3Adapter(List<ChapterInfo> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // onBindItem has no position parameter, so the position is captured here just before
        // binding and read there.
        currentPosition = position;
        return super.getItemViewType(position);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.voiceChapter3Item;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voicechapter3;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ChapterInfo data) {
        ItemVoiceChapter3Binding mBinding = (ItemVoiceChapter3Binding) binding;
        if (currentPosition == 0) {
            mBinding.topLineView.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topLineView.setVisibility(View.VISIBLE);
        }
    }

}
