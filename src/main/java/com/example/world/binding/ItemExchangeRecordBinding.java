package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of item_exchange_record, one withdrawal's row; WithDraw holds no field, so it binds
 * nothing.
 */
public class ItemExchangeRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private final LinearLayout root;

    public ItemExchangeRecordBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        Object[] bindings = mapBindings(bindingComponent, rootView, 1, includes, null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    public static ItemExchangeRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_exchange_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExchangeRecordBinding(bindingComponent, view);
    }
}
