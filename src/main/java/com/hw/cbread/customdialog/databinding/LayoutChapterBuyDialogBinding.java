/*
 * A data binding for the chapter purchase dialog layout. It maps the root and twenty views with
 * ids into typed fields and wraps three ViewStubs (buy-now, buy-more and rule) in ViewStubProxy
 * objects. The layout declares no variables, so setVariable always returns false. executeBindings
 * only clears the dirty state and flushes any bindings inflated from the stubs. Callers use the
 * fields directly and inflate the stubs through their proxies.
 */
package com.hw.cbread.customdialog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.customdialog.R;

/**
 * 章节购买dialog CustomViewBinding
 */

public class LayoutChapterBuyDialogBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    public final Button buyButton;
    public final TextView balanceText;
    public final ImageView buyCheckbox;
    public final TextView checkTipsText;
    public final TextView bookNameText;
    public final TextView payText;
    public final TextView ruleText;
    public final LinearLayout bottomLayout;
    public final LinearLayout mainLayout;
    public final LinearLayout autoSubscriptionLayout;
    public final ViewStubProxy buyMoreStub;
    public final ImageView backButton;
    public final ViewStubProxy buyNowStub;
    public final ViewStubProxy ruleStub;
    public final View lineView;
    public final RelativeLayout downloadFreeLayout;
    public final RelativeLayout headLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout payLayout;
    public final LinearLayout ruleLayout;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the array from mapBindings; slot 0 belongs to
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ry_head, 1);
        sViewsWithIds.put(com.hw.cbread.R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_buy_dialog_book_name, 3);
        sViewsWithIds.put(com.hw.cbread.R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.vw_line, 5);
        sViewsWithIds.put(com.hw.cbread.R.id.ry_download_free, 6);
        sViewsWithIds.put(R.id.ly_main, 7);
        sViewsWithIds.put(R.id.vs_buy_now, 8);
        sViewsWithIds.put(R.id.vs_buy_more, 9);
        sViewsWithIds.put(R.id.vs_rule, 10);
        sViewsWithIds.put(R.id.ly_buttom, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(com.hw.cbread.R.id.bt_chapter_buy, 14);
        sViewsWithIds.put(com.hw.cbread.R.id.ly_subscription_auto, 15);
        sViewsWithIds.put(R.id.iv_buy_checkbox, 16);
        sViewsWithIds.put(R.id.iv_tv_buy_dialog_check_tips, 17);
        sViewsWithIds.put(R.id.ly_buy_content, 18);
        sViewsWithIds.put(R.id.ly_buy_pay, 19);
        sViewsWithIds.put(R.id.ly_buy_rule, 20);
    }

    public LayoutChapterBuyDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Twenty-one slots, which is the root plus the twenty ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[14];
        this.balanceText = (TextView) bindings[13];
        this.buyCheckbox = (ImageView) bindings[16];
        this.checkTipsText = (TextView) bindings[17];
        this.bookNameText = (TextView) bindings[3];
        this.payText = (TextView) bindings[12];
        this.ruleText = (TextView) bindings[4];
        this.bottomLayout = (LinearLayout) bindings[11];
        this.mainLayout = (LinearLayout) bindings[7];
        this.autoSubscriptionLayout = (LinearLayout) bindings[15];
        // A proxy holds no binding until its stub is inflated; setContainingBinding links that
        // later binding back to this one.
        this.buyMoreStub = new ViewStubProxy((ViewStub) bindings[9]);
        this.buyMoreStub.setContainingBinding(this);
        this.backButton = (ImageView) bindings[2];
        this.buyNowStub = new ViewStubProxy((ViewStub) bindings[8]);
        this.buyNowStub.setContainingBinding(this);
        this.ruleStub = new ViewStubProxy((ViewStub) bindings[10]);
        this.ruleStub.setContainingBinding(this);
        this.lineView = (View) bindings[5];
        this.downloadFreeLayout = (RelativeLayout) bindings[6];
        this.headLayout = (RelativeLayout) bindings[1];
        this.contentLayout = (LinearLayout) bindings[18];
        this.payLayout = (LinearLayout) bindings[19];
        this.ruleLayout = (LinearLayout) bindings[20];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll(); // runs the lazy invalidations.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, because no variable exists that could set another.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Returning false means no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent invalidate from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stub bindings are flushed on every pass whatever bits were set; a stub that has not been
        // inflated returns null and is skipped. The buy-more, buy-now and rule stubs are each
        // handled on their own.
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

    public static LayoutChapterBuyDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        if (!"layout/layout_chapter_buy_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutChapterBuyDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because the layout declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

}
