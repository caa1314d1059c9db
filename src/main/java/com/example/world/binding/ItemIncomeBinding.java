package com.example.world.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cbread.world.R;

/**
 * Binding of item_income, one day's income row (and a withdrawal's, with its state); it binds no
 * variable: IncomeAdapter fills its first three texts, ExchangeRecordAdapter all four.
 */
public class ItemIncomeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    public final TextView incomeTime;
    public final TextView cbIncome;
    public final TextView rmbIncome;
    public final TextView state;

    static {
        viewsWithIds.put(R.id.tv_income_time, 1);
        viewsWithIds.put(R.id.tv_income_cb, 2);
        viewsWithIds.put(R.id.tv_income_rmb, 3);
        viewsWithIds.put(R.id.tv_income_state, 4);
    }

    public ItemIncomeBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        Object[] bindings = mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.incomeTime = (TextView) bindings[1];
        this.cbIncome = (TextView) bindings[2];
        this.rmbIncome = (TextView) bindings[3];
        this.state = (TextView) bindings[4];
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

    public static ItemIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIncomeBinding(bindingComponent, view);
    }
}
