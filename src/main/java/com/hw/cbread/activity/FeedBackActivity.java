/*
 * Collects feedback text and a contact and submits them. initView sets the title and button texts
 * and then registers the click listeners. The submit button validates both fields and sends one
 * request with flag -1. The success reply shows a message and closes the page.
 */
package com.hw.cbread.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.databinding.NewFeedbackBinding;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;

/**
 * 描述：反馈建议页面
 * 点击返回，退出反馈页面；
 * 点击 提交 ，提交成功后退出反馈页面；
 */

public class FeedBackActivity extends BaseNetActivity<ApiService, Object> implements View.OnClickListener {

    NewFeedbackBinding binding;

    @Override
    public void onApiSuccess(int flag, Object object) {
        switch (flag) {
            case -1: //反馈
                ToastUtils.showToast(getString(R.string.feedback_true_text));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLayout() {
        // The third argument is null, so no binding component is used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newfeedback, null);
    }

    @Override
    protected void initView() {
        bindTexts();

        // Only wires the back and submit clicks; no request is sent until the user submits.
        getApiClass();
    }

    /**
     * 功能：赋值
     */
    protected void bindTexts() {
        binding.titleText.setText(getString(R.string.newfeedback_text));
        binding.submitText.setText(getString(R.string.newfeedback_submit_text));
    }

    /**
     * 功能：声明组件的点击事件监听
     */
    protected void getApiClass() {
        binding.backImage.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);
    }

    /**
     * 重写方法：点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_submit:
                String feedbackContentStr = binding.feedbackEdit.getText().toString();
                String contactsStr = binding.contactsEdit.getText().toString();

                if (validateInput(feedbackContentStr, contactsStr)) {
                    // Reached only after validation passes, and both fields are sent exactly as
                    // typed.
                    request(-1, api.submitFeedback(UserSession.getUserId(), UserSession.computeSign(), feedbackContentStr, contactsStr, "1", "1"));
                }
                break;
            default:
                break;
        }
    }


    /**
     * 功能：验证信息是否正确
     */
    private boolean validateInput(String feedbackContentStr, String contactsStr) {

        // Checks stop at the first failure: empty feedback first, then an empty contact, then a
        // contact rejected by KeyboardUtils.isValidContact, each with its own message.
        if (TextUtils.isEmpty(feedbackContentStr)) {
            ToastUtils.showToast(getString(R.string.feedback_empty_text));
            return false;
        } else if (TextUtils.isEmpty(contactsStr)) {
            ToastUtils.showToast(getString(R.string.contact_empty_text));
            return false;
        } else if (KeyboardUtils.isValidContact(contactsStr)) {
            return true;
        } else {
            ToastUtils.showToastResource(R.string.contact_validation_text);
            return false;
        }
    }
}
