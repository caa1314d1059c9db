/*
 * Binds the activity_bindmob layout's views to typed fields and has no data variables. The
 * constructor walks the inflated tree once with mapBindings, casts each slot of the returned array
 * into its field, then marks the binding dirty. executeBindings only clears those flags, because
 * no view takes its value from data. bind is the checked entry point and refuses any view whose
 * tag names another layout.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

public class ActivityBindMobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    public final Button btnGetCode;
    public final CleanEditText edtCode;
    public final CleanEditText edtMob;
    public final ImageView ivTitleBack;
    /**
     * Bit mask of pending work. It starts with every bit set, and the constructor's invalidateAll
     * narrows it to the single value 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final TextView tvSave;
    public final TextView tvTitleNext;
    public final TextView tvTitleText;

    static {
        viewIdMap.put(R.id.iv_title_back, 1);
        viewIdMap.put(R.id.tv_title_text, 2);
        viewIdMap.put(R.id.tv_title_next, 3);
        viewIdMap.put(R.id.edt_mob, 4);
        viewIdMap.put(R.id.edt_code, 5);
        viewIdMap.put(R.id.btn_getcode, 6);
        viewIdMap.put(R.id.tv_save, 7);
    }

    public ActivityBindMobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus the seven ids in viewIdMap at 1 to 7. The size must grow
        // if an id is given an index above 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.btnGetCode = (Button) bindings[6];
        this.edtCode = (CleanEditText) bindings[5];
        this.edtMob = (CleanEditText) bindings[4];
        this.ivTitleBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root itself, matched through its layout tag; that tag is cleared here once
        // mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvSave = (TextView) bindings[7];
        this.tvTitleNext = (TextView) bindings[3];
        this.tvTitleText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Only schedules executeBindings through the base class; the pass does not run inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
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
        synchronized (this) {
            // The flags are reset under the same lock that invalidateAll and hasPendingBindings
            // take, so hasPendingBindings reports false after this pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityBindMobBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag fails the test instead of throwing
        // NullPointerException. The exception message then shows the tag that was found, for
        // example "null".
        if ("layout/activity_bindmob_0".equals(view.getTag())) {
            return new ActivityBindMobBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
