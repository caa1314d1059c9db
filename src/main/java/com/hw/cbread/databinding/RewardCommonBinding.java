/*
 * Binds the reward_common layout to one BookRewardCheck, writing its nick name into the nick-name
 * text and leaving the other views as plain references. setRewardComment stores the object, marks
 * bit 0x1 in dirtyFlags and schedules a rebind; invalidateAll marks 0x2; executeBindings takes and
 * clears both bits under the lock and rewrites the text when either was set. setVariable routes
 * variable id 52 to the setter. bind checks the root tag before construction.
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

public class RewardCommonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.month_sign, 4);
        sViewsWithIds.put(R.id.payfor, 5);
    }
    public final CircleImageView avatarImage;
    private final RelativeLayout rootLayout;
    public final ImageView monthSignImage;
    public final TextView nickNameText;
    public final TextView numberText;
    public final TextView payforText;
    /**
     * Only read inside executeBindings; may be null, in which case the text is set to null.
     */
    private BookRewardCheck mRewardComment;


    private long dirtyFlags = -1;
    public RewardCommonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 has no id entry above; it is the nick-name text, which gets its tag cleared like
        // the root below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSignImage = (ImageView) bindings[4];
        this.nickNameText = (TextView) bindings[1];
        this.nickNameText.setTag(null);
        this.numberText = (TextView) bindings[3];
        this.payforText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, distinct from the 0x1 set when the reward
                // object changes.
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
            // 52 is the variable id this setter answers to; any other id returns false.
            case 52 :
                setRewardComment((BookRewardCheck) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRewardComment(BookRewardCheck RewardComment) {
        this.mRewardComment = RewardComment;
        synchronized(this) {
            // OR keeps bits already pending, so a queued full rebind is not lost.
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 52 before the rebind is scheduled.
        notifyPropertyChanged(52);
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
        BookRewardCheck rewardCommentRewardComment = mRewardComment;
        java.lang.String rewardCommentNickName = null;

        // Mask 0x3 tests both bits: after the constructor's invalidateAll, 0x2 & 0x3 = 2, and
        // after a set, 0x1 & 0x3 = 1; either is nonzero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (rewardCommentRewardComment != null) {
                // read rewardComment.nick_name
                rewardCommentNickName = rewardCommentRewardComment.getNick_name();
            }
        }
        // Same mask again, so the text is written exactly when the name was computed; with no bits
        // pending, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, rewardCommentNickName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): rewardComment
        flag 1 (0x2L): null
    flag mapping end*/
    public static RewardCommonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/reward_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardCommonBinding(bindingComponent, view);
    }

}
