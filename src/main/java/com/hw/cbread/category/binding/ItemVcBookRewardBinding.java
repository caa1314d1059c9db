/*
 * Wraps the reward row layout. It finds the root, portrait, give-sign text, reward name,
 * description and top line once and exposes them as fields, but binds no data, so callers set
 * these views directly. The dirty-flag methods keep the base class protocol, and executeBindings
 * only clears the flags.
 */
package com.hw.cbread.category.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.category.R;
import com.hw.cbread.lib.ui.CircleImageView;

public class ItemVcBookRewardBinding extends ViewDataBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Slots 1–5 are found by view id; slot 0 is the root, found by its tag. That gives the six
     * entries requested from mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.vw_topline, 1);
        viewIdMap.put(R.id.tv_givesign, 2);
        viewIdMap.put(R.id.iv_portrait, 3);
        viewIdMap.put(R.id.tv_reward_name, 4);
        viewIdMap.put(R.id.tv_reward_description, 5);
    }

    public final CircleImageView portrait;

    private final RelativeLayout rootLayout;

    public final TextView giveSignText;

    public final TextView rewardDescriptionText;

    public final TextView rewardNameText;

    public final View topLineView;

    private long dirtyFlags = -1L;

    public ItemVcBookRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdMap);
        this.portrait = (CircleImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag after mapping leaves no binding marker on it.
        this.rootLayout.setTag(null);
        this.giveSignText = (TextView) bindings[2];
        this.rewardDescriptionText = (TextView) bindings[5];
        this.rewardNameText = (TextView) bindings[4];
        this.topLineView = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x2 is ever set, because this layout has no variables that
            // feed views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 reports success but is not stored, and every other id returns false.
        switch (variableId) {
            case 61:
                // accepted, but not used by this layout
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing reads the flags after they are cleared; clearing them only makes
        // hasPendingBindings return false again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemVcBookRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for the reward layout and throws on any other tag,
        // including null.
        if (!"layout/item_vcbookreward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVcBookRewardBinding(bindingComponent, view);
    }
}
