/*
 * Data-binding class for the layout tagged "layout/layout_subscribe_0": a LinearLayout root
 * holding three ViewStubs for buy-now, buy-more and rule panels. It declares no variables, so its
 * only binding work is passing executePendingBindings on to each stub that has been inflated with
 * a binding. Its dirty state is one flag word guarded by synchronized(this).
 */
package com.hw.cbread.reading.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.hw.cbread.reading.R;

public class SubscribeLayoutBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps each stub's view id to its slot in the array mapBindings returns. Slot 0 is the root,
     * so four slots are requested.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vs_buy_now, 1);
        sViewsWithIds.put(R.id.vs_buy_more, 2);
        sViewsWithIds.put(R.id.vs_rule, 3);
    }
    // views
    private final LinearLayout rootLayout;
    public final ViewStubProxy buyMoreStub;
    public final ViewStubProxy buyNowStub;
    public final ViewStubProxy ruleStub;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 to super declares no observed fields, which matches the empty onFieldChange
     * switch.
     */
    public SubscribeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag, already checked by bind, is cleared here; setRootTag below then
        // ties the root to this binding.
        this.rootLayout.setTag(null);
        this.buyMoreStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.buyMoreStub.setContainingBinding(this);
        this.buyNowStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.buyNowStub.setContainingBinding(this);
        this.ruleStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.ruleStub.setContainingBinding(this);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Sets the single dirty bit and schedules a rebind. mDirtyFlags starts at -1, so
     * hasPendingBindings reports true even before this first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * Clears the flags under the lock, then lets each inflated stub's own binding run. getBinding
     * is null for a stub not yet inflated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (this.buyMoreStub.getBinding() != null) {
            this.buyMoreStub.getBinding().executePendingBindings();
        }
        if (this.buyNowStub.getBinding() != null) {
            this.buyNowStub.getBinding().executePendingBindings();
        }
        if (this.ruleStub.getBinding() != null) {
            this.ruleStub.getBinding().executePendingBindings();
        }
    }
    /**
     * Rejects any view whose tag is not this layout's tag, so only an inflated layout_subscribe
     * root can be bound.
     */
    public static SubscribeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/layout_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubscribeLayoutBinding(bindingComponent, view);
    }
}
