/*
 * Binds one discount item layout: the constructor maps the layout's views into fields, setDiscount
 * stores a Discount and schedules a rebind, and executeBindings later copies its money and end
 * date into tvMoney and tvEndDate. A dirty-flag word guarded by synchronized(this) records what
 * changed between a setter or invalidateAll and the rebind, and executeBindings takes and clears
 * it in one locked step. bind checks the root's layout tag before building the binding.
 */
package com.hw.cbread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.hw.cbread.recharge.R;

public class ItemDiscountBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array;
     * slots 0 to 2 (root, tvMoney, tvEndDate) are absent because mapBindings finds those views by
     * their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_bg, 3);
        sViewsWithIds.put(R.id.tv_validity, 4);
        sViewsWithIds.put(R.id.tv_least, 5);
        sViewsWithIds.put(R.id.iv_selector, 6);
        sViewsWithIds.put(R.id.tv_rightnow, 7);
        sViewsWithIds.put(R.id.iv_pass, 8);
        sViewsWithIds.put(R.id.iv_used, 9);
    }
    // views
    public final android.widget.RelativeLayout headBg;
    public final android.widget.ImageView ivPass;
    public final android.widget.ImageView ivSelector;
    public final android.widget.ImageView ivUsed;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvMoney;
    public final android.widget.TextView tvLeast;
    public final android.widget.TextView tvRightNow;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvValidity;
    // variables
    private com.hw.cbread.recharge.entity.Discount discount;

    public ItemDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count, one more than the highest index used (9).
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.headBg = (android.widget.RelativeLayout) bindings[3];
        this.ivPass = (android.widget.ImageView) bindings[8];
        this.ivSelector = (android.widget.ImageView) bindings[6];
        this.ivUsed = (android.widget.ImageView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags of the tag-located views are cleared after mapping; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[1];
        this.tvMoney.setTag(null);
        this.tvLeast = (android.widget.TextView) bindings[5];
        this.tvRightNow = (android.widget.TextView) bindings[7];
        this.tvEndDate = (android.widget.TextView) bindings[2];
        this.tvEndDate.setTag(null);
        this.tvValidity = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a changed discount and bit 0x2 a full invalidation; the initial -1 is replaced
     * by 2 when the constructor calls invalidateAll.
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
        switch(variableId) {
            // discount variable id
            case 24: {
                setDiscount((com.hw.cbread.recharge.entity.Discount) variable);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Worked example: after construction the flags are 2; setDiscount makes them 2 | 1 = 3, and
     * the next executeBindings sees 3 & 0x3 != 0 and writes both texts. Passing null still rebinds
     * and sets both texts to null.
     */
    public void setDiscount(com.hw.cbread.recharge.entity.Discount discount) {
        this.discount = discount;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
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
        synchronized(this) {
            // Copying then zeroing under the lock means a setter call arriving during a bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discountMoney = null;
        java.lang.String discountEnd_date = null;
        // Read once into a local so a concurrent setDiscount cannot swap the object between the
        // two getter calls.
        com.hw.cbread.recharge.entity.Discount discount = this.discount;

        if ((dirtyFlags & 0x3L) != 0) {

            if (discount != null) {
                // read discount.money
                discountMoney = discount.getMoney();
                // read discount.end_date
                discountEnd_date = discount.getEnd_date();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMoney, discountMoney);
            TextViewBindingAdapter.setText(this.tvEndDate, discountEnd_date);
        }
    }

    public static ItemDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_discount is accepted; any other tag, including null, throws.
        if (!"layout/item_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscountBinding(bindingComponent, view);
    }
}
