/*
 * Binds a welfare row. It exposes the image view and root layout, and sends a click on the root to
 * WelfareFragment.openWelfareLink together with the row's Welfare. Setters record bits 0x1 and 0x2
 * and request a rebind, but executeBindings acts only on the full-refresh bit 0x4, when it
 * attaches the listener. The image view is not written here. The click reads both fields when it
 * fires, so changing either takes effect on the next click.
 */
package com.hw.cbread.creation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hw.cbread.creation.R;
import com.hw.cbread.creation.entity.Welfare;
import com.hw.cbread.creation.fragment.WelfareFragment;

public class ItemWelfareBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The image view is found by id in slot 1, after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.iv_welfare, 1);
    }
    
    public final ImageView ivWelfare;
    
    public final RelativeLayout rootLayout;
    /**
     * Source id 1. It is the only callback, so the click handler ignores the id it receives.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass, even before invalidateAll
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;
    private WelfareFragment mWelfareEvent;
    private Welfare mWelfare;
    
    public ItemWelfareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivWelfare = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests, so this is what reattaches the click
            // listener.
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
        // 64 is the welfareEvent variable id and 63 the welfare id. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 64 :
                setWelfareEvent((WelfareFragment) variable);
                break;
            case 63 :
                setWelfare((Welfare) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x1 is outside the 0x4 mask, so the rebind this requests changes no view. The fragment
     * is only read when a click fires.
     */
    public void setWelfareEvent(WelfareFragment WelfareEvent) {
        this.mWelfareEvent = WelfareEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    
    /**
     * Bit 0x2 is also outside the mask. Example: after this call dirtyFlags is 0x2, and 0x2 & 0x4
     * = 0, so the pass only clears the flags.
     */
    public void setWelfare(Welfare Welfare) {
        this.mWelfare = Welfare;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
            // Taking a snapshot and clearing it under the lock lets a setter that runs during this
            // pass schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hw.cbread.creation.fragment.WelfareFragment welfareEvent = mWelfareEvent;
        com.hw.cbread.creation.entity.Welfare welfare = mWelfare;
        // Only a full refresh sets the listener. It does not need setting again when welfare or
        // welfareEvent changes, because both are read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // When no fragment is set the click is ignored. A null welfare is passed to
        // openWelfareLink unchanged.
        com.hw.cbread.creation.fragment.WelfareFragment welfareEvent = mWelfareEvent;
        com.hw.cbread.creation.entity.Welfare welfare = mWelfare;
        // welfareEvent != null
        boolean welfareEventJavaLangObjectNull = false;
        
        welfareEventJavaLangObjectNull = (welfareEvent) != (null);
        if (welfareEventJavaLangObjectNull) {
            welfareEvent.openWelfareLink(callbackArg_0, welfare);
        }
    }
    
    /**
     * Throws a RuntimeException unless the view's tag equals this layout's marker string.
     */
    public static ItemWelfareBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWelfareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): welfareEvent
        flag 1 (0x2L): welfare
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
