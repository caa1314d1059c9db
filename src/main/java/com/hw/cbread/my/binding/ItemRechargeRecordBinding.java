/*
 * Holds the views of one recharge-record row without binding any data. The coin, type, money and
 * time TextViews and the top line are found by id, and callers fill them through the public
 * fields. No variable is accepted, and executeBindings only clears the dirty flags, so a rebind
 * changes nothing on screen.
 */
package com.hw.cbread.my.binding;

import android.view.View;

public class ItemRechargeRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView coinView;
    public final android.widget.TextView moneyView;
    public final android.widget.TextView timeView;
    public final android.widget.TextView typeView;
    public final android.view.View topLine;
    /**
     * Any nonzero value makes hasPendingBindings return true. invalidateAll sets it to 0x1, and
     * the next executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_rechargecoin, 1);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_rechargetype, 2);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_rechargemoney, 3);
        sViewsWithIds.put(com.hw.cbread.my.R.id.tv_rechargetime, 4);
        sViewsWithIds.put(com.hw.cbread.my.R.id.vw_topline, 5);
    }

    public ItemRechargeRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only the root in slot 0 is found by its tag, so only its tag is cleared. Slots 1 to 5
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinView = (android.widget.TextView) bindings[1];
        this.moneyView = (android.widget.TextView) bindings[3];
        this.timeView = (android.widget.TextView) bindings[4];
        this.typeView = (android.widget.TextView) bindings[2];
        this.topLine = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this binding has no variables; any id is refused and nothing is
        // stored.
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
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, because no view here depends on a variable.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ItemRechargeRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout string. Any other tag, including null,
        // throws.
        if (!"layout/item_rechargerecord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeRecordBinding(bindingComponent, view);
    }

}
