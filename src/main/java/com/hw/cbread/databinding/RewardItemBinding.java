/*
 * Holds the views of one reward row, a round avatar and two texts, without binding any data to
 * them. The constructor finds the four views and exposes them as public fields, so the caller
 * fills them directly. setVariable rejects every id, and executeBindings only clears the single
 * dirty bit. The binding serves only as typed access to the views.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class RewardItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the avatar, name and description slots 1 to 3 by view id; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatarImage;
    public final TextView descriptionText;
    /**
     * A single bit set by invalidateAll and cleared by executeBindings, which is all
     * hasPendingBindings checks.
     */
    private long dirtyFlags = -1;
    public final TextView nameText;
    public final RelativeLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.iv_rewardusercover1, 1);
        sViewsWithIds.put(R.id.tv_rewardusername1, 2);
        sViewsWithIds.put(R.id.tv_rewarddescription1, 3);
    }

    public RewardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after lookup.
        this.rootLayout.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.nameText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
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
        // A pass has no views to update and only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static RewardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's string causes a RuntimeException naming
        // that tag.
        if ("layout/item_reward1_0".equals(view.getTag())) {
            return new RewardItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
