/*
 * Binds chapter rows with the chapter name, a relative release time and a play-status label. The
 * label comes from a VoiceChapterDao record looked up by chapter id each time a row is bound.
 */
package com.hw.cbread.category.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.hw.cbread.category.R;
import com.hw.cbread.category.ViewTypes;
import com.hw.cbread.category.binding.ItemVoiceChapterBinding;
import com.hw.cbread.category.voice.VoiceChapterDao;
import com.hw.cbread.category.entity.VoicePlayInfo;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;

import java.util.List;

public class VoiceChapterAdapter extends BaseBindingAdapter<ChapterInfo> {

    private VoiceChapterDao voicePlayManager;
    private Context context;

    public VoiceChapterAdapter(Context context, List<ChapterInfo> data) {
        super(data);
        this.context = context;
        // One VoiceChapterDao per adapter, built from the context the adapter receives.
        voicePlayManager = new VoiceChapterDao(context);
    }

    @Override
    protected int getVariableId() {
        return ViewTypes.voiceChapterItem;
    }

    @Override
    protected int getListenerVariableId() {
        return ViewTypes.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voicechapter;
    }

    @Override
    protected void onBindItem(ViewDataBinding binding, ChapterInfo data) {
        ItemVoiceChapterBinding mBinding = (ItemVoiceChapterBinding) binding;
        mBinding.chapterNameText.setText(data.getChapter_name());
        // release_date is parsed as a long. A null or non-numeric value makes parseLong throw
        // NumberFormatException while the row is being bound.
        mBinding.updateTimeText.setText(FuzzyTimeUtils.formatSecondsAgo(context, Long.parseLong(data.getRelease_date())));
        // The lookup runs on every bind, on the thread that binds the rows.
        VoicePlayInfo voicePlayInfo = voicePlayManager.findByChapterId(data.getChapter_id());
        if (voicePlayInfo != null) {
            // Status 0 clears the label and status 1 shows "播完"; any other status leaves the label
            // as the view last had it.
            if (voicePlayInfo.getPlaystatus() == 0) {
                mBinding.statusText.setText(null);
            } else if (voicePlayInfo.getPlaystatus() == 1) {
                mBinding.statusText.setText("播完");
            }
        } else {
            // Clearing matters because row views are reused. Without this, a chapter with no
            // record could show another chapter's label.
            mBinding.statusText.setText(null);
        }
    }

}
