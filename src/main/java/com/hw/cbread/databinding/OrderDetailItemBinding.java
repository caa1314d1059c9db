/*
 * Binds one order-detail row and routes taps on it to an OrderDetailActivity together with a
 * GiveDetailInfo. Both setters store the value, set a dirty bit and request a rebind.
 * executeBindings only attaches the row's click listener, and only on a full rebind. The activity
 * and the detail are read when the row is clicked.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.OrderDetailActivity;
import com.hw.cbread.entity.GiveDetailInfo;

public class OrderDetailItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 5 of the mapBindings array by view id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OrderDetailActivity activity;
    public final TextView chapterNameText;
    public final TextView coinText;
    private final View.OnClickListener clickListener;
    private GiveDetailInfo giveDetail;
    public final ImageView moreIcon;
    /**
     * Bit 1 marks a new activity, bit 2 a new giveDetail and bit 4 a full rebind; invalidateAll in
     * the constructor replaces the starting -1 with 4.
     */
    private long dirtyFlags = -1;
    public final TextView timeText;
    private final RelativeLayout rootLayout;
    public final View topLine;


    static {
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_orderchaptername, 2);
        sViewsWithIds.put(R.id.tv_ordercoin, 3);
        sViewsWithIds.put(R.id.tv_ordertime, 4);
        sViewsWithIds.put(R.id.iv_list_item_more, 5);
    }

    public OrderDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.chapterNameText = (TextView) bindings[2];
        this.coinText = (TextView) bindings[3];
        this.moreIcon = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout string that bind() checked; clearing it leaves getTag()
        // returning null.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.topLine = (View) bindings[1];
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it; source id 1 leads to
        // _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits, since bit 4 alone makes the next pass attach the
            // listener again.
            this.dirtyFlags = 4;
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
        boolean variableSet = true;
        // Id 27 stores the activity and id 30 the detail; any other id is rejected with false.
        switch (variableId) {
            case 27:
                setActivity((OrderDetailActivity) variable);
                break;
            case 30:
                setGiveDetail((GiveDetailInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(OrderDetailActivity Activity) {
        this.activity = Activity;
        // Bit 1 only keeps hasPendingBindings true; no view shows the activity, and the new object
        // takes effect at the next click.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setGiveDetail(GiveDetailInfo GiveDetail) {
        this.giveDetail = GiveDetail;
        synchronized (this) {
            // No branch of executeBindings checks bit 2, so a new detail changes nothing on screen
            // and is only handed over on click.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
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
        synchronized (this) {
            // Flags are taken and reset under the lock, so bits set by a concurrent setter survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailActivity activity = this.activity;
        GiveDetailInfo giveDetail = this.giveDetail;
        // Only a full rebind attaches the listener. Example: after setGiveDetail alone, flags are
        // 2 and 2 & 4 = 0, so the pass does nothing.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean activityJavaLangObjectNull = false;
        OrderDetailActivity activity = this.activity;
        GiveDetailInfo giveDetail = this.giveDetail;
        // Clicks before an activity is set are ignored; once one is set it gets the clicked view
        // and the current giveDetail, which may be null.
        if (activity != null) {
            activityJavaLangObjectNull = true;
        }
        if (activityJavaLangObjectNull) {
            activity.onDetailClick(callbackArg_0, giveDetail);
        }
    }

    public static OrderDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag string by throwing, and shows the
        // actual tag in the message.
        if ("layout/item_orderdetail_0".equals(view.getTag())) {
            return new OrderDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
