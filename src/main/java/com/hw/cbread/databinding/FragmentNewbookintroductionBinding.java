/*
 * Binds fragment_newbookintroduction, a NestedScrollView whose inner LinearLayout includes three
 * item_reward1 rows and one list_bookintroduction_comment block, plus description, reward and sign
 * views. Each included layout gets its own child binding, created during mapBindings and stored in
 * a field. invalidateAll, hasPendingBindings and executeBindings all forward to those four
 * children, so invalidating or flushing this binding covers every child binding as well. The outer
 * binding has no variables and only clears its own flags.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;

public class FragmentNewbookintroductionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // The three arrays are parallel: entry i names the layout, its slot and its resource. The
        // second item_reward1 therefore lands in slot 3 and becomes rewardItem2.
        final String[] includeLayouts = {"item_reward1", "item_reward1", "item_reward1", "list_bookintroduction_comment"};
        final int[] includeIds = {2, 3, 4, 5};
        final int[] includeLayoutRes = {R.layout.item_reward1, R.layout.item_reward1, R.layout.item_reward1, R.layout.list_bookintroduction_comment};
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The first argument, 1, marks the view at slot 1, the inner LinearLayout, as the parent
        // that holds these includes.
        includes.setIncludes(1, includeLayouts, includeIds, includeLayoutRes);
        viewsWithIds = new SparseIntArray();
        // Plain ids start at 6 because slots 0 and 1 are tagged containers and slots 2 to 5 are
        // taken by the includes.
        viewsWithIds.put(R.id.tv_bookdescription, 6);
        viewsWithIds.put(R.id.iv_voice_sign, 7);
        viewsWithIds.put(R.id.iv_cartoon_sign, 8);
        viewsWithIds.put(R.id.tv_empty_reward_tips, 9);
        viewsWithIds.put(R.id.tv_fansrankdetail, 10);
        viewsWithIds.put(R.id.tv_reward, 11);
    }

    private long mDirtyFlags = -1L;
    public final ImageView cartoonSignImage;
    public final ImageView voiceSignImage;
    public final ListBookIntroductionCommentBinding commentItem;
    public final View divider;
    private final NestedScrollView scrollView;
    private final LinearLayout contentLayout;
    public final TextView bookDescriptionText;
    public final TextView emptyRewardTipsText;
    public final TextView fansRankDetailText;
    public final TextView rewardText;
    public final RewardItemBinding rewardItem1;
    public final RewardItemBinding rewardItem2;
    public final RewardItemBinding rewardItem3;

    public FragmentNewbookintroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        // mapBindings walks the already-inflated tree, and for each include it creates the child
        // binding and places it in that include's slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, FragmentNewbookintroductionBinding.includes, FragmentNewbookintroductionBinding.viewsWithIds);
        this.rewardItem1 = (RewardItemBinding) bindings[2];
        this.rewardItem2 = (RewardItemBinding) bindings[3];
        this.rewardItem3 = (RewardItemBinding) bindings[4];
        this.cartoonSignImage = (ImageView) bindings[8];
        this.voiceSignImage = (ImageView) bindings[7];
        this.commentItem = (ListBookIntroductionCommentBinding) bindings[5];
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        // Tags are cleared on the scroll view and the inner layout, the two views found by tag,
        // after mapBindings has finished reading them.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.bookDescriptionText = (TextView) bindings[6];
        this.emptyRewardTipsText = (TextView) bindings[9];
        this.fansRankDetailText = (TextView) bindings[10];
        this.rewardText = (TextView) bindings[11];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This binding uses bit 0x10. The children are invalidated next, so each one
                    // schedules its own rebind too.
                    this.mDirtyFlags = 0x10L;
        }
        this.rewardItem1.invalidateAll();
        this.rewardItem2.invalidateAll();
        this.rewardItem3.invalidateAll();
        this.commentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in declaration order and stops at the first with pending work. When
        // every flag is clear it returns false.
        if (this.rewardItem1.hasPendingBindings()) {
            return true;
        }
        if (this.rewardItem2.hasPendingBindings()) {
            return true;
        }
        if (this.rewardItem3.hasPendingBindings()) {
            return true;
        }
        if (this.commentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Children are flushed after this binding's flags are reset, in the same order they were
        // invalidated.
        this.rewardItem1.executePendingBindings();
        this.rewardItem2.executePendingBindings();
        this.rewardItem3.executePendingBindings();
        this.commentItem.executePendingBindings();
    }

    // The view must carry the tag of the layout this binding was generated for.
    public static FragmentNewbookintroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_newbookintroduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewbookintroductionBinding(bindingComponent, view);
    }
}
