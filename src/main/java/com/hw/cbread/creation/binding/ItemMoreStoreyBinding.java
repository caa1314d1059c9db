/*
 * Binds a floor row in the more-comments list. It holds the root layout and the storey text view,
 * and sends a click on the root to MoreCommentActivity.showReplyDialog together with the row's
 * StoreyInfo. setStorey and setStoreyEvent only record bits and request a rebind. executeBindings
 * attaches the single click listener when the full-refresh bit is set and writes no text. The
 * click reads both values when it fires, so a new storey or activity takes effect on the next
 * click.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.MoreCommentActivity;
import com.hw.cbread.creation.entity.StoreyInfo;

public class ItemMoreStoreyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The storey text view is the only id-mapped view and takes slot 1, after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.storey_text, 1);
    }
    
    public final LinearLayout rootLayout;
    
    public final TextView storeyText;
    /**
     * Source id 1. It is the only callback, so the click handler does not check the id.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass, even before invalidateAll
     * sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private StoreyInfo mStorey;
    private MoreCommentActivity mStoreyEvent;
    
    public ItemMoreStoreyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeyText = (TextView) bindings[1];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so only a full refresh reattaches the
            // click listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 57 is the storey variable id and 58 the storeyEvent id. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 57 :
                setStorey((StoreyInfo) variable);
                break;
            case 58 :
                setStoreyEvent((MoreCommentActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x1 is outside the 0x4 mask, so the rebind this requests updates no view. The new storey
     * is only read at the next click.
     */
    public void setStorey(StoreyInfo Storey) {
        this.mStorey = Storey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    
    /**
     * Bit 0x2 is likewise outside the 0x4 mask. The activity is read when a click fires, not
     * during binding.
     */
    public void setStoreyEvent(MoreCommentActivity StoreyEvent) {
        this.mStoreyEvent = StoreyEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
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
        com.hw.cbread.creation.entity.StoreyInfo storey = mStorey;
        com.hw.cbread.creation.activity.MoreCommentActivity storeyEvent = mStoreyEvent;
        // Example: after setStorey alone, dirtyFlags is 0x1, and 0x1 & 0x4 = 0, so the listener is
        // left as it was.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both values are read at click time. When no activity is set the click is ignored, while
        // a null storey is passed on unchanged.
        com.hw.cbread.creation.activity.MoreCommentActivity storeyEvent = mStoreyEvent;
        com.hw.cbread.creation.entity.StoreyInfo storey = mStorey;
        // storeyEvent != null
        boolean storeyEventJavaLangObjectNull = false;
        
        storeyEventJavaLangObjectNull = (storeyEvent) != (null);
        if (storeyEventJavaLangObjectNull) {
            storeyEvent.showReplyDialog(callbackArg_0, storey);
        }
    }
    
    /**
     * Rejects any view whose tag is not this layout's marker string by throwing a
     * RuntimeException.
     */
    public static ItemMoreStoreyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_more_storey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoreStoreyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): storey
        flag 1 (0x2L): storeyEvent
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
