/*
 * Wraps one list row that shows an order entry held in a GiveDetailInfo, together with a
 * CartoonOrderDetailActivity, typed view references and a click handler on the root layout.
 * executeBindings binds no text; it clears the pending mask and attaches the shared click listener
 * only on a full rebind. A click passes the current activity and detail to the activity's
 * openDetail, and does nothing when no activity is set. bind checks the root's layout tag before
 * constructing.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.CartoonOrderDetailActivity;
import com.hw.cbread.entity.GiveDetailInfo;

public class CartoonOrderDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView moreIcon;
    private final RelativeLayout rootLayout;
    public final TextView chapterName;
    public final TextView coin;
    public final TextView time;
    public final View topLine;
    private CartoonOrderDetailActivity activity;
    private GiveDetailInfo orderDetail;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_orderchaptername, 2);
        sViewsWithIds.put(R.id.tv_ordercoin, 3);
        sViewsWithIds.put(R.id.tv_ordertime, 4);
        sViewsWithIds.put(R.id.iv_list_item_more, 5);
    }
    
    public CartoonOrderDetailBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, CartoonOrderDetailBinding.sIncludes, CartoonOrderDetailBinding.sViewsWithIds);
        this.moreIcon = (ImageView)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.chapterName = (TextView)bindings[2];
        this.coin = (TextView)bindings[3];
        this.time = (TextView)bindings[4];
        this.topLine = (View)bindings[1];
        this.setRootTag(root);
        // One listener with source id 1; clicks on the root reach _internalCallbackOnClick through
        // it.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public static CartoonOrderDetailBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag, throws rather than returning a binding.
        if ("layout/item_cartoon_orderdetail_0".equals(view.getTag())) {
            return new CartoonOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 on its own marks a full rebind, which is what attaches the listener.
            this.dirtyFlags = 4L;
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
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
                break;
            }
            case 27: {
                this.setOrderDetailActivity((CartoonOrderDetailActivity)variable);
                break;
            }
            case 11: {
                this.setGiveDetail((GiveDetailInfo)variable);
                break;
            }
        }
        return handled;
    }
    
    public void setOrderDetailActivity(final CartoonOrderDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind is kept; the activity is used only at
            // click time.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    /**
     * Id 11 is stored in orderDetail, which is the value openDetail later receives.
     */
    public void setGiveDetail(final GiveDetailInfo orderDetail) {
        this.orderDetail = orderDetail;
        synchronized (this) {
            // Bit 2 is recorded, but executeBindings writes no view for it.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(11);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CartoonOrderDetailActivity activity = this.activity;
        final GiveDetailInfo orderDetail = this.orderDetail;
        // the click listener is only attached on a full rebind
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest values are used; a null detail is
        // passed on as it is.
        final GiveDetailInfo orderDetail = this.orderDetail;
        final CartoonOrderDetailActivity activity = this.activity;
        boolean hasActivity = activity != null;
        if (hasActivity) {
            activity.openDetail(view, orderDetail);
        }
    }
}
