/*
 * Binds chapter rows, setting only the top divider: hidden on the row whose item is the list's
 * first element, shown on every other row. The constructor keeps the list so onBindItem can make
 * that comparison.
 */
package com.hw.cbread.category.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVoiceChapter3Binding;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;

import java.util.List;

public class VoiceChapter3Adapter extends BaseBindingAdapter<ChapterInfo> {

    private int currentPosition;

    /**
     * The same list object given to the base class. Later changes to the caller's list are seen
     * here too.
     */
    private final List<ChapterInfo> mItems;

    public VoiceChapter3Adapter(List<ChapterInfo> data) {
        super(data);
        mItems = data;
    }

    @Override
    public int getItemViewType(int position) {
        // onBindItem has no position parameter, so it checks the bound item against the
        // first item of the list instead of relying on this value.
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
        // Compares references with ==, so only that exact object hides its divider; an equal but
        // distinct object still shows one. The isEmpty check keeps get(0) from throwing.
        if (!mItems.isEmpty() && mItems.get(0) == data) {
            mBinding.topLineView.setVisibility(View.INVISIBLE);
        } else {
            mBinding.topLineView.setVisibility(View.VISIBLE);
        }
    }

}
