/*
 * Lets a user change their password. The bound layout supplies the old, new and confirm fields,
 * and the title bar's submit text runs the checks. Only input that passes every check is sent, as
 * one request tagged -1. The reply comes back to onApiSuccess under that tag, which shows a toast
 * and closes the screen; the back arrow closes it with no request. setLabels and getApiClass use
 * the binding, so they depend on initBinding having set it.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.databinding.ActivityResetPasswordBinding;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.ui.CleanEditText;
import com.hw.cbread.lib.UserSession;

public class ResetPasswordActivity extends BaseNetActivity<ApiService, Object> {
	ActivityResetPasswordBinding binding;
	/** The same views, as ResetPasswordActivity_ injects them when the content view is set. */
	TextView titleText, saveButton, submitButton;
	ImageView titleBack;
	CleanEditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;

	@Override
	protected void initBinding() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_resetpassword);
	}

	@Override
	protected void initViews() {
		setLabels();
		getApiClass();
	}

	@Override
	public void onApiSuccess(int flag, Object data) {
		// Matches the -1 that submitPassword passes to request; any other tag is ignored.
		switch (flag) {
		case -1: // 修改密码
			ToastUtils.showToast(getString(R.string.resetpassword_true_text));
			finish();
			break;

		default:
			break;
		}
	}

	// 设置标题文本
	protected void setLabels() {
		binding.titleText.setText(getString(R.string.updatepass));
		binding.titleSubmit.setText(getString(R.string.certain));
	}

	// 设置点击事件
	protected void getApiClass() {
		binding.titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.titleSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitPassword();
			}
		});
	}

	/**
	 * Called by ResetPasswordActivity_ once the views are injected, before the binding exists;
	 * the labels and listeners are set from the binding in initViews.
	 */
	protected void afterViews() {
	}

	protected void submitPassword() {
		String oldPasswordString = binding.oldPassword.getText()
				.toString();
		String newPasswordString = binding.newPassword.getText()
				.toString();
		String confirmPasswordString = binding.confirmPassword.getText()
				.toString();
		if (validateInputs(oldPasswordString, newPasswordString,
				confirmPasswordString)) {
			// The user id and sign are read from UserSession at the moment of submit, not cached
			// by this screen.
			request(-1, api.updatePassword(
					UserSession.getUserId(),
					UserSession.computeSign(),
					oldPasswordString, newPasswordString, "1"));
		}
	}

	/**
	 * Checks run in order and stop at the first failure with one toast. For example, old "a", new
	 * "b", confirm "c" passes the two emptiness checks and fails only the match. No length rule is
	 * applied.
	 */
	private boolean validateInputs(String edtOldPassword,
			String edtNewPassword, String agreePassword) {
		if (TextUtils.isEmpty(edtOldPassword)) {
			ToastUtils.showToast(getString(R.string.oldpassword_empty_text));
			return false;
		}
		if (TextUtils.isEmpty(edtNewPassword)
				|| TextUtils.isEmpty(agreePassword)) {
			ToastUtils
					.showToastResource(R.string.newpassword_empty_text);
			return false;
		}
		if (!edtNewPassword.equals(agreePassword)) {
			ToastUtils.showToastResource(R.string.confirmpassword_tips1);
			return false;

		}
		return true;
	}
}
