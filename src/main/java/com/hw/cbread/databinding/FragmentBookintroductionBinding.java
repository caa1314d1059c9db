/*
 * Exposes the views of the book introduction fragment as typed fields, including the description
 * text, the reward, comment and recommendation lists, and their empty-state tips. mapBindings
 * fills a 16-slot array, and the constructor casts slots into fields and clears the tags of the
 * two outer containers. With no variables or observed fields, the lifecycle methods only manage
 * the dirty flag.
 */
package com.hw.cbread.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentBookintroductionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 2 because slot 0 is the root scroll view and slot 1 is the content layout.
     * mapBindings locates the content layout through its tag rather than through this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_bookdescription, 2);
        sViewsWithIds.put(R.id.iv_voice_sign, 3);
        sViewsWithIds.put(R.id.iv_cartoon_sign, 4);
        sViewsWithIds.put(R.id.recyclerview_reward, 5);
        sViewsWithIds.put(R.id.tv_empty_reward_tips, 6);
        sViewsWithIds.put(R.id.tv_fansrankdetail, 7);
        sViewsWithIds.put(R.id.tv_reward, 8);
        sViewsWithIds.put(R.id.tv_empty_comment_tips, 9);
        sViewsWithIds.put(R.id.recyclerview_comment, 10);
        sViewsWithIds.put(R.id.ly_commentmore, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.recyclerview_recommend, 13);
        sViewsWithIds.put(R.id.ry_change, 14);
        sViewsWithIds.put(R.id.foot_text, 15);
    }
    // views
    public final TextView footText;
    public final ImageView cartoonSign;
    public final ImageView voiceSign;
    public final RelativeLayout commentMoreLayout;
    public final RecyclerView commentRecyclerView;
    public final RecyclerView recommendRecyclerView;
    public final RecyclerView rewardRecyclerView;
    public final RelativeLayout changeLayout;
    /**
     * Slots 0 and 1 are kept private, and only the inner widgets are exposed.
     */
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    public final TextView title;
    public final TextView bookDescription;
    public final TextView emptyCommentTips;
    public final TextView emptyRewardTips;
    public final TextView fansRankDetail;
    public final TextView reward;

    /**
     * Every bit is set until the first executeBindings, so hasPendingBindings is true from the
     * start.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookintroductionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 covers slots 0 through 15, the highest being R.id.foot_text.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.footText = (TextView) bindings[15];
        this.cartoonSign = (ImageView) bindings[4];
        this.voiceSign = (ImageView) bindings[3];
        this.commentMoreLayout = (RelativeLayout) bindings[11];
        this.scrollView = (NestedScrollView) bindings[0];
        // Removes the layout-name tag, so bind rejects this view afterwards.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Clears the tag through which mapBindings located this view, now that the field holds the
        // reference.
        this.contentLayout.setTag(null);
        this.commentRecyclerView = (RecyclerView) bindings[10];
        this.recommendRecyclerView = (RecyclerView) bindings[13];
        this.rewardRecyclerView = (RecyclerView) bindings[5];
        this.changeLayout = (RelativeLayout) bindings[14];
        this.title = (TextView) bindings[12];
        this.bookDescription = (TextView) bindings[2];
        this.emptyCommentTips = (TextView) bindings[9];
        this.emptyRewardTips = (TextView) bindings[6];
        this.fansRankDetail = (TextView) bindings[7];
        this.reward = (TextView) bindings[8];
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no declared variables, so every id is reported as not accepted.
        switch (variableId) {
        default:
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the constructor registered zero observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so no invalidation slips between
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBookintroductionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for the book introduction layout with a RuntimeException
        // carrying the tag found.
        if (!"layout/fragment_bookintroduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookintroductionBinding(bindingComponent, view);
    }
}
