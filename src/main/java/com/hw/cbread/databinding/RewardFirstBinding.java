/*
 * Binds the reward_first layout to a single BookRewardCheck, of which only the nick name reaches a
 * view. setReward stores the object, sets dirty bit 0x1, calls notifyPropertyChanged(51) and
 * requests a rebind; executeBindings then takes and clears dirtyFlags under the lock and copies
 * the name into the nick-name text. invalidateAll forces the same write through bit 0x2. Other
 * views, such as the crown and avatar, are exposed as references only.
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

public class RewardFirstBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crown, 2);
        sViewsWithIds.put(R.id.circleImageView, 3);
        sViewsWithIds.put(R.id.month_sign, 4);
        sViewsWithIds.put(R.id.amount, 5);
    }
    public final TextView amountText;
    public final CircleImageView avatarImage;
    public final ImageView crownImage;
    private final RelativeLayout rootLayout;
    public final ImageView monthSignImage;
    public final TextView nickNameText;
    /**
     * Null until setReward is called; a null reward leaves the nick-name text set to null.
     */
    private BookRewardCheck mReward;


    private long dirtyFlags = -1;
    public RewardFirstBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0, nick-name text at 1 (no id entry, tag cleared below), and the four
        // mapped ids at 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[5];
        this.avatarImage = (CircleImageView) bindings[3];
        this.crownImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSignImage = (ImageView) bindings[4];
        this.nickNameText = (TextView) bindings[1];
        this.nickNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidate replaces any pending bits with 0x2, which
                // still passes the 0x3 mask in executeBindings.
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
            // Variable id 51 is the one accepted; the value is cast, so an object that is not a
            // BookRewardCheck throws ClassCastException.
            case 51 :
                setReward((BookRewardCheck) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setReward(BookRewardCheck Reward) {
        this.mReward = Reward;
        synchronized(this) {
            // Bit 0x1 records that the reward object changed; it is ORed so bits already pending
            // stay set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        java.lang.String rewardNickName = null;
        // Read once into a local so the whole pass uses the same object even if setReward runs
        // meanwhile.
        BookRewardCheck rewardReward = mReward;

        if ((dirtyFlags & 0x3L) != 0) {
            if (rewardReward != null) {
                // read reward.nick_name
                rewardNickName = rewardReward.getNick_name();
            }
        }
        // Written only when a bit in 0x3 is set, e.g. dirtyFlags 0x1 after setReward gives 0x1 &
        // 0x3 = 1 and the name is pushed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, rewardNickName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): reward
        flag 1 (0x2L): null
    flag mapping end*/
    public static RewardFirstBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/reward_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardFirstBinding(bindingComponent, view);
    }

}
