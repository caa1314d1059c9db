/*
 * Exposes the views of one recharge-money layout as public fields without binding any data into
 * them. It accepts one layout variable, id 47, but stores nothing, so setting it neither marks
 * flags nor triggers a rebind; executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.hw.cbread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.hw.cbread.R;

public class ItemRechargeMoneyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-mapped views fill slots 1 to 5; slot 0 is the root, giving the six slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.ly_recharge_money, 1);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_recharge_money, 2);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_recharge_coin, 3);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.iv_send_money, 4);
        sViewsWithIds.put(com.hw.cbread.recharge.R.id.tv_send_money, 5);
    }
    // views
    public final android.widget.ImageView ivSendMoney;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout lyRechargeMoney;
    public final android.widget.TextView tvRechargeCoin;
    public final android.widget.TextView tvRechargeMoney;
    public final com.hw.cbread.recharge.widgets.SendMoneyTextView tvSendMoney;

    public ItemRechargeMoneyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSendMoney = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lyRechargeMoney = (android.widget.RelativeLayout) bindings[1];
        this.tvRechargeCoin = (android.widget.TextView) bindings[3];
        this.tvRechargeMoney = (android.widget.TextView) bindings[2];
        this.tvSendMoney = (com.hw.cbread.recharge.widgets.SendMoneyTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll uses bit 0x2; bit 0x1 is never set because the variable with id 47 marks no
     * flag.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        // Returning true for 47 tells the caller the variable exists, so setting it is accepted
        // rather than reported unknown, yet the value is discarded.
        switch(variableId) {
            // declared layout variable that is not bound to any view
            case 47:
                return true;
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
        // Taking and zeroing the flags under the lock is the whole rebind here; afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemRechargeMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the item_recharge_money layout tag; any other tag throws before a binding is
        // built.
        if (!"layout/item_recharge_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeMoneyBinding(bindingComponent, view);
    }
}
