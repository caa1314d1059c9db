/*
 * Binds the reward_second layout to a BookRewardCheck and shows its nick name; rank, amount and
 * image views are only exposed as references. setRewardSecond stores the object, sets dirty bit
 * 0x1, fires notifyPropertyChanged(53) and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings swaps dirtyFlags to zero under the lock and, when either bit was set, reads the
 * nick name (null for a null object) and writes it to the text view. bind validates the root tag
 * before constructing.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.entity.BookRewardCheck;
import com.hw.cbread.lib.ui.CircleImageView;

public class RewardSecondBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.iv_rank, 3);
        sViewsWithIds.put(R.id.month_sign, 4);
        sViewsWithIds.put(R.id.th_amount, 5);
        sViewsWithIds.put(R.id.tv_rank, 6);
    }
    public final TextView amountText;
    public final CircleImageView avatarImage;
    public final ImageView rankImage;
    private final RelativeLayout rootLayout;
    public final ImageView monthSignImage;
    public final TextView nickNameText;
    public final TextView rankText;
    /**
     * Null until the setter runs; executeBindings tolerates null by writing a null name.
     */
    private BookRewardCheck mRewardSecond;


    private long dirtyFlags = -1;
    public RewardSecondBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, nick-name text 1 without an id entry, and the five mapped ids at 2
        // to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[5];
        this.avatarImage = (CircleImageView) bindings[2];
        this.rankImage = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSignImage = (ImageView) bindings[4];
        this.nickNameText = (TextView) bindings[1];
        // The nick-name text's tag is cleared, as the root's is, since it is the only view this
        // binding writes.
        this.nickNameText.setTag(null);
        this.rankText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a rebind with no specific variable changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Id 53 routes to setRewardSecond; all other ids are refused with false.
            case 53 :
                setRewardSecond((BookRewardCheck) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRewardSecond(BookRewardCheck RewardSecond) {
        this.mRewardSecond = RewardSecond;
        synchronized(this) {
            // Sets bit 0x1 without clearing others, so a pending 0x2 from invalidateAll survives
            // until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookRewardCheck rewardSecondRewardSecond = mRewardSecond;
        java.lang.String rewardSecondNickName = null;

        // 0x3 covers both flags: a pass with dirtyFlags 0x2 (after invalidateAll) gives 0x2 & 0x3
        // = 2, nonzero, so the name is fetched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rewardSecondRewardSecond != null) {
                // read rewardSecond.nick_name
                rewardSecondNickName = rewardSecondRewardSecond.getNick_name();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, rewardSecondNickName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): rewardSecond
        flag 1 (0x2L): null
    flag mapping end*/
    public static RewardSecondBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/reward_second_0".equals(view.getTag())) {
            // Throws RuntimeException with the found tag unless the root's tag is
            // layout/reward_second_0.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardSecondBinding(bindingComponent, view);
    }

}
