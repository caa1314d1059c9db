/*
 * Lets the user set a new password. initView binds the header, the two password fields and the
 * save button, and initData sets the title and wires the button. A tap reads both fields,
 * validates them and sends one request tagged with flag -1, and onApiSuccess closes the screen
 * when that flag comes back.
 */
package com.hw.cbread.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.ui.TitleLayout;

public class SetPasswordActivity extends BaseNetActivity<ApiService,Object> {
    HeadBar headBar;
    CleanEditText newPasswordEdit, confirmPasswordEdit;
    TextView saveView;
    /** The older title bar, which SetPasswordActivity_ injects where the layout has one. */
    TitleLayout titleLayout;

    @Override
    protected void initView(){
        setContentView(R.layout.activity_setpassword);
        headBar = (HeadBar) findViewById(R.id.head_bar);
        newPasswordEdit = (CleanEditText) findViewById(R.id.edt_newpassword);
        confirmPasswordEdit = (CleanEditText) findViewById(R.id.edt_confirmpassword);
        saveView = (TextView) findViewById(R.id.tv_save);
    }

    @Override
    protected void initData(){
        setupTitle();
        setupListeners();
    }

    @Override
    public void onApiSuccess(int flag, Object o) {
        // Flag -1 is the tag requestChangePassword passes to request, so only a successful
        // password change closes the screen.
        switch (flag) {
            case -1:
                finish();
                break;
        }
    }

    protected void setupTitle() {
        headBar.setTitle(getString(R.string.setpassword_text));
    }

    protected void setupListeners() {
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });
    }

    protected void savePassword() {
        // The text is read at tap time, so the values sent are whatever the fields hold at that
        // moment.
        String newPasswordString = newPasswordEdit.getText().toString();
        String confirmPasswordString = confirmPasswordEdit.getText().toString();
        if (validatePasswords(newPasswordString, confirmPasswordString)) {
            // Validation has already shown that both strings are equal, so sending the confirm
            // value is the same as sending the new one.
            requestChangePassword(confirmPasswordString);
        }
    }

    /**
     * 请求修改密码接口
     *
     * @param confirmPasswordString 确认密码字符串
     */
    private void requestChangePassword(String confirmPasswordString) {
        String userIdString = UserSession.getUserId();
        // The last signed value is the MD5 of the user id followed by the new password, so it must
        // be built from the same id and password sent in the other parameters.
        request(-1, api.setPassword(UserSession.getUserId(), UserSession.computeSign(), confirmPasswordString, KeyboardUtils.md5(userIdString + confirmPasswordString), "1"));
    }

    /**
     * The empty check runs first, so with both fields empty the user sees the empty-password
     * message, not the mismatch one. The match is an exact equals, so different case or a trailing
     * space fails. Returns true only when both checks pass.
     */
    private boolean validatePasswords(String newPasswordString, String confirmPasswordString) {
        if (TextUtils.isEmpty(newPasswordString) || TextUtils.isEmpty(confirmPasswordString)) {
            ToastUtils.showToastResource(R.string.newpassword_empty_text);
            return false;
        }
        if (!newPasswordString.equals(confirmPasswordString)) {
            ToastUtils.showToastResource(R.string.confirmpassword_tips1);
            return false;
        }
        return true;
    }


}
