/*
 * Gives typed access to the sixteen views of the activity_login screen, including two
 * CleanEditText inputs, a show-password checkbox and four login-option image views. The
 * constructor casts a sixteen-slot mapBindings result into fields and tags the root with this
 * binding. No variables or observed fields exist, so executeBindings only clears the dirty flag
 * set by invalidateAll.
 */
package com.hw.cbread.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.ui.CleanEditText;

/**
 *  Binding for layout/activity_login.
 */
public class LoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox displayPasswordCheckBox;
    public final CleanEditText accountEdit;
    public final CleanEditText passwordEdit;
    public final HeadBar headBar;
    public final ImageView historyImage;
    public final ImageView huaweiLoginImage;
    public final ImageView qqLoginImage;
    public final ImageView sinaLoginImage;
    public final ImageView wechatLoginImage;
    public final LinearLayout loginTipsLayout;
    public final LinearLayout thirdLoginLayout;
    private final LinearLayout rootLayout;
    public final TextView forgetPasswordText;
    public final TextView loginText;
    public final TextView loginTipsText;
    public final TextView registerTitleText;
    private long mDirtyFlags = -1;

    static {
        // Slots 3 to 6 are the four login-option images. Slot 9 is the account field and slot 11
        // the password field, with slot 10 (iv_history) between them.
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.ly_third_login, 2);
        sViewsWithIds.put(R.id.iv_login_wechat, 3);
        sViewsWithIds.put(R.id.iv_login_qq, 4);
        sViewsWithIds.put(R.id.iv_login_sina, 5);
        sViewsWithIds.put(R.id.iv_login_huawei, 6);
        sViewsWithIds.put(R.id.ly_login_tips, 7);
        sViewsWithIds.put(R.id.tv_login_tips, 8);
        sViewsWithIds.put(R.id.edt_account, 9);
        sViewsWithIds.put(R.id.iv_history, 10);
        sViewsWithIds.put(R.id.edt_password, 11);
        sViewsWithIds.put(R.id.cb_displaypassword, 12);
        sViewsWithIds.put(R.id.tv_forgetpassword, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.tv_title_register, 15);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Size 16: the root in slot 0 plus fifteen ids.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.displayPasswordCheckBox = (CheckBox) bindings[12];
        // Both text inputs are cast to CleanEditText, so slots 9 and 11 must hold that type.
        this.accountEdit = (CleanEditText) bindings[9];
        this.passwordEdit = (CleanEditText) bindings[11];
        this.headBar = (HeadBar) bindings[1];
        this.historyImage = (ImageView) bindings[10];
        this.huaweiLoginImage = (ImageView) bindings[6];
        this.qqLoginImage = (ImageView) bindings[4];
        this.sinaLoginImage = (ImageView) bindings[5];
        this.wechatLoginImage = (ImageView) bindings[3];
        this.loginTipsLayout = (LinearLayout) bindings[7];
        this.thirdLoginLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout-name tag from the root after mapping; setRootTag below stores this
        // binding instead.
        this.rootLayout.setTag(null);
        this.forgetPasswordText = (TextView) bindings[13];
        this.loginText = (TextView) bindings[14];
        this.loginTipsText = (TextView) bindings[8];
        this.registerTitleText = (TextView) bindings[15];
        setRootTag(root);
        // The flag becomes 1 and a rebind is scheduled before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Only schedules the rebind; the views are untouched until executeBindings runs.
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
        // Every variable id is refused, since the binding declares none.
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
        long dirtyFlags;
        // Flags are read and zeroed as one locked step; the read value is kept only in a local.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a tag of layout/activity_login_0 passes; a null tag throws with view:null in the
        // message.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
