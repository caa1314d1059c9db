/*
 * Binds one reward row on an introduction screen and shows only the nickname of a VoiceRewardInfo.
 * The user cover, reward description and split line are located for callers but never written
 * here. setRewardInfo sets bit 0x1 and invalidateAll sets 0x2. executeBindings writes the nickname
 * whenever either bit is set, including when the info is null.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.category.entity.VoiceRewardInfo;
import com.hw.cbread.lib.ui.CircleImageView;

public class IntroductionRewardBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id, slot 1 is the tagged nickname view and slot 0 is the root, so
     * mapBindings fills 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_rewardusercover, 2);
        sViewsWithIds.put(R.id.tv_rewarddescription, 3);
        sViewsWithIds.put(R.id.split_line, 4);
    }
    public final CircleImageView ivRewardUserCover;
    // views
    public final RelativeLayout rootLayout;
    public final View splitLine;
    public final TextView tvNickName;
    public final TextView tvRewardDescription;
    // variables
    private VoiceRewardInfo rewardInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public IntroductionRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivRewardUserCover = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Marker tags are cleared only on the root and the nickname view, the two tagged views.
        this.rootLayout.setTag(null);
        this.splitLine = (View) bindings[4];
        this.tvNickName = (TextView) bindings[1];
        this.tvNickName.setTag(null);
        // tvRewardDescription is found by id and never written, so unlike tvNickName its tag is
        // left as it is.
        this.tvRewardDescription = (TextView) bindings[3];
        setRootTag(root);
        // Bit 0x2 makes the first pass write the nickname even before any reward info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 54 is the only variable accepted; every other id returns false.
            case 54: {
                setRewardInfo(( VoiceRewardInfo) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted and leads the next pass to write a null nickname.
     */
    public void setRewardInfo(VoiceRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear share one lock, so a reward set during this pass is bound on
            // the next.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // rewardInfo
        final VoiceRewardInfo rewardInfo = this.rewardInfo;
        // rewardInfo.nickName
        String rewardInfoNickName = null;
        // Example: after setRewardInfo, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the nickname is
        // read. If rewardInfo is null the getter is skipped and null is written.
        if (((dirtyFlags & 0x3L) != 0) && (rewardInfo != null)) {
            // read rewardInfo.nickName
            rewardInfoNickName = rewardInfo.getNick_name();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only tvNickName is updated. The other located views keep whatever the caller last
            // put in them.
            TextViewBindingAdapter.setText(this.tvNickName, rewardInfoNickName);
        }
    }
    public static IntroductionRewardBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout's tag throws, and the message includes the
        // tag that was found.
        if (!"layout/item_introduction_reward_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new IntroductionRewardBinding(bindingComponent, root);
    }
}
