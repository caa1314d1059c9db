/*
 * Binds the voice player screen: head bar, bottom menu, a scrolling content area with a banner,
 * playback controls, a seek bar and an author block, plus an included error layout. The static
 * block registers vw_error as an include under the root and maps 22 ids to slots 3 to 24. The
 * constructor reads a 25-slot array from mapBindings and keeps the included layout as a
 * VwErrorBinding in slot 2. invalidateAll, hasPendingBindings and executeBindings each also act on
 * that nested binding.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.databinding.VwErrorBinding;
import com.hw.cbread.lib.ui.CircleImageView;

public class VoicePlayBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final ConvenientBanner banner;
    public final HeadBar headBar;
    public final ImageView ivLastChapter;
    public final ImageView ivNextChapter;
    public final ImageView ivPlay;
    public final CircleImageView authorPortrait;
    public final LinearLayout bottomMenu;
    public final ScrollView contentScroll;

    public final View errorView;
    /**
     * Binding for the included vw_error layout, which mapBindings creates from the include entry;
     * its invalidate, pending-check and execute calls are driven from this binding.
     */
    public final VwErrorBinding errorLayout;
    public final RelativeLayout authorLayout;
    public final RelativeLayout controlLayout;
    public final RelativeLayout moreCommentLayout;
    public final SeekBar progressBar;
    public final TextView emptyCommentTips;
    public final TextView emptyRewardTips;
    public final TextView fansRankDetail;
    public final TextView chapterName;
    public final TextView authorNickname;
    public final TextView authorSign;
    public final TextView commentButton;
    public final TextView directoryButton;
    public final TextView giftButton;
    public final View dividerLine;
    private final RelativeLayout errorContainer;
    private final LinearLayout rootContainer;
    private long dirtyFlags;

    /**
     * A missing or different root tag throws a RuntimeException that reports the tag found.
     */
    public static VoicePlayBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_voiceplay_0".equals(view.getTag())) {
            return new VoicePlayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public VoicePlayBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one local field slot to the base class, although onFieldChange handles none.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Slot 0 is the root, 1 is the tagged container and 2 is the include; slots 3 to 24 are
        // filled through viewIdMap.
        Object[] bindings = mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap);
        // Slots follow the static block; for example, iv_voice_play maps to 12 and is cast to
        // ImageView as ivPlay, and a wrong type at any slot throws ClassCastException.
        this.banner = (ConvenientBanner) bindings[10];
        this.headBar = (HeadBar) bindings[3];
        this.ivLastChapter = (ImageView) bindings[14];
        this.ivNextChapter = (ImageView) bindings[13];
        this.ivPlay = (ImageView) bindings[12];
        this.authorPortrait = (CircleImageView) bindings[18];
        this.bottomMenu = (LinearLayout) bindings[4];
        this.contentScroll = (ScrollView) bindings[9];
        // errorView and errorContainer both read slot 0, the root, and the root's marker tag is
        // cleared after each read.
        this.errorView = (View) bindings[0];
        this.errorView.setTag(null);
        this.errorLayout = (VwErrorBinding) bindings[2];
        this.authorLayout = (RelativeLayout) bindings[17];
        this.controlLayout = (RelativeLayout) bindings[11];
        this.moreCommentLayout = (RelativeLayout) bindings[24];
        this.errorContainer = (RelativeLayout) bindings[0];
        this.errorContainer.setTag(null);
        this.rootContainer = (LinearLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.progressBar = (SeekBar) bindings[15];
        this.emptyCommentTips = (TextView) bindings[23];
        this.emptyRewardTips = (TextView) bindings[21];
        this.fansRankDetail = (TextView) bindings[22];
        this.chapterName = (TextView) bindings[16];
        this.authorNickname = (TextView) bindings[19];
        this.authorSign = (TextView) bindings[20];
        this.commentButton = (TextView) bindings[6];
        this.directoryButton = (TextView) bindings[7];
        this.giftButton = (TextView) bindings[5];
        this.dividerLine = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than the 1 used by the other bindings; any non-zero value still reads
            // as pending.
            this.dirtyFlags = 2;
        }
        // The included binding is invalidated too, so both bindings report pending work until the
        // next rebind.
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the included layout counts as pending here
        // even when this binding's own flags are 0.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included layout's pending bindings after this binding's flags are cleared,
        // because this binding has no view properties of its own to update.
        this.errorLayout.executePendingBindings();
    }

    static {
        // Has 26 entries; only entry 0, the root, receives an include below.
        includedLayouts = new IncludedLayouts(26);
        // Declares that the root contains one include of vw_error, whose binding is built from
        // R.layout.vw_error and goes to slot 2.
        includedLayouts.setIncludes(0, new String[]{"vw_error"}, new int[]{2}, new int[]{R.layout.vw_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.headbar, 3);
        // Ids here mix the app-level R imported above with the category module's R written out in
        // full; each must match the id used in the layout.
        viewIdMap.put(com.hw.cbread.category.R.id.ly_bottom_menu, 4);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voicegift, 5);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voicecomment, 6);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voicedirectory, 7);
        viewIdMap.put(com.hw.cbread.category.R.id.vw_line2, 8);
        viewIdMap.put(R.id.ly_content, 9);
        viewIdMap.put(com.hw.cbread.category.R.id.cb_voiceauthorphoto, 10);
        viewIdMap.put(com.hw.cbread.category.R.id.ly_voicecontrol, 11);
        viewIdMap.put(com.hw.cbread.category.R.id.iv_voice_play, 12);
        viewIdMap.put(com.hw.cbread.category.R.id.iv_voice_nextchapter, 13);
        viewIdMap.put(com.hw.cbread.category.R.id.iv_voice_lastchapter, 14);
        viewIdMap.put(com.hw.cbread.category.R.id.seek_progress, 15);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voice_chaptername, 16);
        viewIdMap.put(R.id.ly_voiceauthor, 17);
        viewIdMap.put(R.id.iv_voiceauthor_portrait, 18);
        viewIdMap.put(R.id.tv_voiceauthor_nickname, 19);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_voiceauthor_sign, 20);
        viewIdMap.put(R.id.tv_empty_reward_tips, 21);
        viewIdMap.put(R.id.tv_fansrankdetail, 22);
        viewIdMap.put(com.hw.cbread.category.R.id.tv_empty_comment_tips, 23);
        viewIdMap.put(com.hw.cbread.category.R.id.ly_voicemorecomment, 24);
    }
}
