/*
 * Binds one payment-method row: setRecharge supplies a RechargeTypeInfo whose pay name and tips
 * fill two text views, and setEvent supplies an Instances handler that receives clicks on the
 * whole row. Each setter ORs its own bit into mDirtyFlags and requests a rebind; executeBindings
 * then rewrites only what the bits call for. Clicks reach _internalCallbackOnClick through
 * mCallback, which reads the current event and recharge at click time rather than at bind time.
 */
package com.hw.cbread.recharge.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.hw.cbread.recharge.R;

public class ItemRechargeWayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon and the arrow are id-mapped (slots 3 and 4); the root and the two text
        // views are found by tag.
        sViewsWithIds.put(R.id.iv_rechargetypeicon1, 3);
        sViewsWithIds.put(R.id.iv_list_item_more1, 4);
    }
    // views
    public final android.widget.ImageView ivListItemMore;
    public final android.widget.ImageView ivRechargeTypeIcon;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvPayName;
    public final android.widget.TextView tvPayTips;
    // variables
    private com.hw.cbread.comment.entity.Instances event;
    /**
     * Read for the two texts and passed unchanged to the event handler on each click; may be null.
     */
    private com.hw.cbread.recharge.entity.RechargeTypeInfo recharge;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ItemRechargeWayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivListItemMore = (android.widget.ImageView) bindings[4];
        this.ivRechargeTypeIcon = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPayName = (android.widget.TextView) bindings[1];
        this.tvPayName.setTag(null);
        this.tvPayTips = (android.widget.TextView) bindings[2];
        this.tvPayTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback is assigned so the full rebind it schedules attaches a non-null
        // listener; it sets bit 0x4.
        invalidateAll();
    }

    /**
     * Bits: 0x1 event changed, 0x2 recharge changed, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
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
            // event variable id
            case 27: {
                setEvent((com.hw.cbread.comment.entity.Instances) variable);
                return true;
            }
            // recharge variable id
            case 46: {
                setRecharge((com.hw.cbread.recharge.entity.RechargeTypeInfo) variable);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Worked example: setEvent alone sets the flags to 1; 1 & 0x6 and 1 & 0x4 are both 0, so
     * executeBindings touches no view. No rewrite is needed because the click callback reads
     * this.event when the row is tapped.
     */
    public void setEvent(com.hw.cbread.comment.entity.Instances event) {
        this.event = event;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x6, so both texts are rewritten on the next bind; a null recharge
     * writes null to both.
     */
    public void setRecharge(com.hw.cbread.recharge.entity.RechargeTypeInfo recharge) {
        this.recharge = recharge;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(46);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rechargePay_tips = null;
        com.hw.cbread.comment.entity.Instances event = this.event;
        java.lang.String rechargePay_name = null;
        com.hw.cbread.recharge.entity.RechargeTypeInfo recharge = this.recharge;

        if ((dirtyFlags & 0x6L) != 0) {

            if (recharge != null) {
                // read recharge.pay_tips
                rechargePay_tips = recharge.getPay_tips();
                // read recharge.pay_name
                rechargePay_name = recharge.getPay_name();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind (bit 0x4), since the listener object itself never
            // changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvPayName, rechargePay_name);
            TextViewBindingAdapter.setText(this.tvPayTips, rechargePay_tips);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.hw.cbread.comment.entity.Instances event = this.event;
        com.hw.cbread.recharge.entity.RechargeTypeInfo recharge = this.recharge;

        // event != null
        boolean eventJavaLangObjectNull = false;



        // With no event set the click is ignored; otherwise the clicked view and recharge, even
        // when null, go to onViewEvent. sourceId is not checked because only one callback, id 1,
        // exists.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {



            event.onViewEvent(callbackArg, recharge);
        }
    }
    public static ItemRechargeWayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for item_recharge_way throws RuntimeException naming the tag.
        if (!"layout/item_recharge_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeWayBinding(bindingComponent, view);
    }
}
