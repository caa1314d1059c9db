/*
 * Binds the popupwindow_signin layout: plain views plus four ViewStub slots, each wrapped in a
 * ViewStubProxy so the layout inflated later from it can be reached. The constructor fills all
 * fields from a nine-slot array and ties each proxy to this binding. The binding has no variables;
 * executeBindings clears dirtyFlags under the lock and then runs pending bindings of every stub
 * that has already been inflated with a binding. bind guards construction by checking the root's
 * tag.
 */
package com.hw.cbread.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hw.cbread.R;

public class PopupWindowSigninBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block below, before any constructor can read it.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1;
    public final ImageView closeImage;
    public final ImageView headDecorateImage;
    public final RelativeLayout contentLayout;
    public final LinearLayout mainLayout;
    private final RelativeLayout rootLayout;
    /**
     * The four stub proxies start with no binding; getBinding becomes non-null only after the stub
     * is inflated.
     */
    public final android.databinding.ViewStubProxy repairFailStub;
    public final android.databinding.ViewStubProxy signDrawStub;
    public final android.databinding.ViewStubProxy signRecommendStub;
    public final android.databinding.ViewStubProxy signSuccessStub;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_content, 1);
        sViewsWithIds.put(R.id.iv_head_decorate, 2);
        sViewsWithIds.put(R.id.ly_main, 3);
        sViewsWithIds.put(R.id.vs_sign_success, 4);
        sViewsWithIds.put(R.id.vs_repair_fail, 5);
        sViewsWithIds.put(R.id.vs_sign_draw, 6);
        sViewsWithIds.put(R.id.vs_sign_recommend, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    public PopupWindowSigninBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root at 0 plus the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.closeImage = (ImageView) bindings[8];
        this.headDecorateImage = (ImageView) bindings[2];
        this.contentLayout = (RelativeLayout) bindings[1];
        this.mainLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each stub slot is cast to ViewStub and wrapped; setContainingBinding links the proxy to
        // this binding so the inflated layout's binding is tied to this one.
        this.repairFailStub = new android.databinding.ViewStubProxy((ViewStub) bindings[5]);
        this.repairFailStub.setContainingBinding(this);
        this.signDrawStub = new android.databinding.ViewStubProxy((ViewStub) bindings[6]);
        this.signDrawStub.setContainingBinding(this);
        this.signRecommendStub = new android.databinding.ViewStubProxy((ViewStub) bindings[7]);
        this.signRecommendStub.setContainingBinding(this);
        this.signSuccessStub = new android.databinding.ViewStubProxy((ViewStub) bindings[4]);
        this.signSuccessStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Empty switch: no variable id is accepted, every call returns false.
        switch (variableId) {
        }
        return false;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each stub is checked separately because any of them may still be uninflated; calling
        // through a null binding would throw.
        if (this.repairFailStub.getBinding() != null) {
            // Runs the child's pending bindings now, within this binding's pass.
            this.repairFailStub.getBinding().executePendingBindings();
        }
        if (this.signDrawStub.getBinding() != null) {
            this.signDrawStub.getBinding().executePendingBindings();
        }
        if (this.signRecommendStub.getBinding() != null) {
            this.signRecommendStub.getBinding().executePendingBindings();
        }
        if (this.signSuccessStub.getBinding() != null) {
            this.signSuccessStub.getBinding().executePendingBindings();
        }
    }
    public static PopupWindowSigninBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not layout/popupwindow_signin_0, or is null, with a
        // RuntimeException.
        if (!"layout/popupwindow_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowSigninBinding(bindingComponent, view);
    }
}
