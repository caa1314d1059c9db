/*
 * Holds direct references to the views of one recharge-item layout and binds no data to them:
 * setVariable accepts no variable and executeBindings only clears the dirty flags. Callers fill
 * tvRechargeMoney, tvRechargeCoin, tvSendMoney and the image views themselves through the public
 * fields; bind checks the root's layout tag before construction.
 */
package com.hw.cbread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.hw.cbread.R;

public class ItemRechargeItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids come from two R classes, ly_recharge_money from com.hw.cbread.R and the rest from
        // the recharge module's R; each maps to a slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_recharge_money, 1);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_recharge_money, 2);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_recharge_coin, 3);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.iv_send_money, 4);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.iv_first_recharge, 5);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_send_money, 6);
    }
    // views
    public final android.widget.ImageView ivFirstRecharge;
    public final android.widget.ImageView ivSendMoney;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout lyRechargeMoney;
    public final android.widget.TextView tvRechargeCoin;
    public final android.widget.TextView tvRechargeMoney;
    public final com.hw.cbread.recharge.widgets.SendMoneyTextView tvSendMoney;

    public ItemRechargeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivFirstRecharge = (android.widget.ImageView) bindings[5];
        this.ivSendMoney = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root occupies slot 0 and its tag is cleared after mapping, before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        this.lyRechargeMoney = (android.widget.RelativeLayout) bindings[1];
        this.tvRechargeCoin = (android.widget.TextView) bindings[3];
        this.tvRechargeMoney = (android.widget.TextView) bindings[2];
        this.tvSendMoney = (com.hw.cbread.recharge.widgets.SendMoneyTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1, set by invalidateAll, is ever used, since no variable exists to set other
     * bits.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
        // Every variable id is rejected with false, so callers learn this layout declares no
        // variables.
        switch(variableId) {
            default:
                return false;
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
        // Nothing is written to views; clearing the flags is what makes hasPendingBindings return
        // false after a rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemRechargeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or untagged, throws RuntimeException with the tag
        // in the message.
        if (!"layout/item_recharge_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeItemBinding(bindingComponent, view);
    }
}
