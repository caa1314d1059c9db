/*
 * Holds typed references to the views of one reward row, found by id in the inflated layout, and
 * accepts one binding variable id without storing it. bind checks the root's layout tag before
 * constructing. The constructor flags a full rebind, but executeBindings only clears the pending
 * mask and writes nothing to any view. The views therefore keep whatever content the layout or
 * code holding the public fields gives them.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class BookRewardBinding extends android.databinding.ViewDataBinding
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    public final CircleImageView portrait;
    private final RelativeLayout rootLayout;
    public final TextView giveSign;
    public final TextView rewardDescription;
    public final TextView rewardName;
    public final View topLine;
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_givesign, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.tv_reward_name, 4);
        sViewsWithIds.put(R.id.tv_reward_description, 5);
    }
    
    public BookRewardBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, BookRewardBinding.sIncludes, BookRewardBinding.sViewsWithIds);
        this.portrait = (CircleImageView)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.giveSign = (TextView)bindings[2];
        this.rewardDescription = (TextView)bindings[5];
        this.rewardName = (TextView)bindings[4];
        this.topLine = (View)bindings[1];
        this.setRootTag(root);
        // Sets the mask to 2, so hasPendingBindings reports true until the first executeBindings
        // runs.
        this.invalidateAll();
    }
    
    public static BookRewardBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/item_bookreward_0".equals(view.getTag())) {
            return new BookRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 10 returns true but its value is discarded; every other id returns false.
        switch (variableId) {
            default: {
                return false;
            }
            case 10: {
                return true;
            }
        }
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask to zero is what makes hasPendingBindings return false after a rebind
        // pass.
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
}
