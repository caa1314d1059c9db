/*
 * Wraps one list row that shows a GiveDetailInfo, keeping typed view references, two binding
 * variables and a click handler on the root layout. No view text is bound: executeBindings only
 * clears the pending mask and, on a full rebind, attaches the shared click listener. A click reads
 * the current activity and detail at that moment and calls the activity's openDetail with both;
 * nothing happens if no activity is set. bind checks the root's layout tag before constructing.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.activity.CartoonGiveDetailActivity;
import com.hw.cbread.entity.GiveDetailInfo;

public class CartoonGiveDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView moreIcon;
    private final RelativeLayout rootLayout;
    public final TextView bookName;
    public final TextView coin;
    public final TextView time;
    public final View topLine;
    private CartoonGiveDetailActivity activity;
    private GiveDetailInfo giveDetail;
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_topline, 1);
        sViewsWithIds.put(R.id.tv_givebookname, 2);
        sViewsWithIds.put(R.id.tv_givecoin, 3);
        sViewsWithIds.put(R.id.tv_givetime, 4);
        sViewsWithIds.put(R.id.iv_list_item_more, 5);
    }
    
    public CartoonGiveDetailBinding(final android.databinding.DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, CartoonGiveDetailBinding.sIncludes, CartoonGiveDetailBinding.sViewsWithIds);
        this.moreIcon = (ImageView)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.bookName = (TextView)bindings[2];
        this.coin = (TextView)bindings[3];
        this.time = (TextView)bindings[4];
        this.topLine = (View)bindings[1];
        this.setRootTag(root);
        // A single listener with source id 1; its clicks arrive in _internalCallbackOnClick below.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    public static CartoonGiveDetailBinding bind(final View view, final android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or with no tag, throws instead of binding.
        if ("layout/item_cartoon_givedetail_0".equals(view.getTag())) {
            return new CartoonGiveDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone means a full rebind, the only case in which the listener is attached.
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
                this.setGiveDetailActivity((CartoonGiveDetailActivity)variable);
                break;
            }
            case 11: {
                this.setGiveDetail((GiveDetailInfo)variable);
                break;
            }
        }
        return handled;
    }
    
    public void setGiveDetailActivity(final CartoonGiveDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 1 is ORed in; no view depends on it, since the activity is read only when a
            // click arrives.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    public void setGiveDetail(final GiveDetailInfo giveDetail) {
        this.giveDetail = giveDetail;
        synchronized (this) {
            // Bit 2 is ORed in; it changes no view, because the detail is used only on click.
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
        final CartoonGiveDetailActivity activity = this.activity;
        final GiveDetailInfo giveDetail = this.giveDetail;
        // the click listener is only attached on a full rebind
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Reading both fields here means the latest values are used; a null detail is still passed
        // to openDetail.
        final GiveDetailInfo giveDetail = this.giveDetail;
        final CartoonGiveDetailActivity activity = this.activity;
        boolean hasActivity = activity != null;
        if (hasActivity) {
            activity.openDetail(view, giveDetail);
        }
    }
}
