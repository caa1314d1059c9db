/*
 * A data binding for the whole-book purchase dialog layout. It maps the root and ten views with
 * ids into typed fields and wraps two ViewStubs, all-book and download-all, in ViewStubProxy
 * objects. Since the layout declares no variables, setVariable always returns false. Each
 * executeBindings pass clears the dirty state and flushes whichever stub bindings have been
 * inflated.
 */
package com.hw.cbread.customdialog.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.customdialog.R;

/**
 * 小说全本购买页面 CustomViewBinding
 */

public class LayoutWholeChapterDialogBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;
    public final Button buyButton;
    public final ViewStubProxy allBookStub;
    public final ViewStubProxy downloadAllStub;
    public final TextView payText;
    public final TextView dialogNameText;
    public final TextView balanceText;
    public final View lineView;
    public final RelativeLayout headLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout mainLayout;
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
        sViewsWithIds.put(R.id.tv_dialog_name, 2);
        sViewsWithIds.put(R.id.vw_line, 3);
        sViewsWithIds.put(R.id.ly_main, 4);
        sViewsWithIds.put(R.id.vs_allbook, 5);
        sViewsWithIds.put(R.id.vs_download_all, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.ly_buttom, 9);
        sViewsWithIds.put(com.hw.cbread.R.id.bt_buy, 10);
    }

    public LayoutWholeChapterDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buyButton = (Button) bindings[10];
        // Both proxies return null from getBinding until their stubs are inflated;
        // setContainingBinding links the later bindings back to this one.
        this.allBookStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.allBookStub.setContainingBinding(this);
        this.downloadAllStub = new ViewStubProxy((ViewStub) bindings[6]);
        this.downloadAllStub.setContainingBinding(this);
        this.payText = (TextView) bindings[7];
        this.dialogNameText = (TextView) bindings[2];
        this.balanceText = (TextView) bindings[8];
        this.lineView = (View) bindings[3];
        this.headLayout = (RelativeLayout) bindings[1];
        this.bottomLayout = (LinearLayout) bindings[9];
        this.mainLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll(); // runs the lazy invalidations.
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets.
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
        // No observed fields, so no field change requests a rebind.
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
        // Runs on every pass whatever bits were set; a stub that has not been inflated is skipped.
        if (this.allBookStub.getBinding() != null) {
            this.allBookStub.getBinding().executePendingBindings();
        }
        if (this.downloadAllStub.getBinding() != null) {
            this.downloadAllStub.getBinding().executePendingBindings();
        }
    }

    public static LayoutWholeChapterDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must carry this layout's tag
        if (!"layout/layout_whole_chapter_dialog_0".equals(view.getTag())) {
            // The message includes the actual tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWholeChapterDialogBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
}
