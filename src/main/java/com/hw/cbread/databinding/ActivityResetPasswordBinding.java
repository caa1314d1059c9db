/*
 * Gives typed access to a password form from a layout tagged "layout/activity_resetpassword_0". It
 * holds a title bar (back image, title, submit text), old, new and confirm password inputs, two
 * divider views, and a save text. mapBindings fills a ten-slot array from the id table, and the
 * constructor casts each slot into its field. It then tags the root and requests a rebind that has
 * no variables to apply.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.ui.CleanEditText;

public class ActivityResetPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CleanEditText confirmPassword;
    public final CleanEditText newPassword;
    public final CleanEditText oldPassword;
    public final ImageView titleBack;
    public final View lineHorizontal1;
    public final View lineHorizontal2;
    private final LinearLayout rootLayout;
    public final TextView tvSave;
    public final TextView titleSubmit;
    public final TextView titleText;

    private long mDirtyFlags = -1;

    static {
        // Indices follow the layout top to bottom: title bar at 1 to 3, inputs at 4, 6 and 8,
        // dividers between them at 5 and 7, and the save text at 9.
        sViewsWithIds.put(R.id.iv_title_back, 0x1);
        sViewsWithIds.put(R.id.tv_title_text, 0x2);
        sViewsWithIds.put(R.id.tv_title_submit, 0x3);
        sViewsWithIds.put(R.id.edt_oldpassword, 0x4);
        sViewsWithIds.put(R.id.line_horizontal, 0x5);
        sViewsWithIds.put(R.id.edt_newpassword, 0x6);
        sViewsWithIds.put(R.id.line_horizontal, 0x7);
        sViewsWithIds.put(R.id.edt_confirmpassword, 0x8);
        sViewsWithIds.put(R.id.tv_save, 0x9);
    }

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0xa (10) slots: 0 for the root plus 1 to 9 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 0xa, sIncludes, sViewsWithIds);
        // The inputs are cast to CleanEditText, so the views at those ids must be that class or
        // the cast fails.
        this.confirmPassword = (CleanEditText) bindings[0x8];
        this.newPassword = (CleanEditText) bindings[0x6];
        this.oldPassword = (CleanEditText) bindings[0x4];
        this.titleBack = (ImageView) bindings[0x1];
        this.lineHorizontal1 = (View) bindings[0x5];
        this.lineHorizontal2 = (View) bindings[0x7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSave = (TextView) bindings[0x9];
        this.titleSubmit = (TextView) bindings[0x3];
        this.titleText = (TextView) bindings[0x2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before construction.
        if (!"layout/activity_resetpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
}
