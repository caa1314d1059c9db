/*
 * Completes a new account: the user sets a nickname, a password, a gender and optionally an
 * avatar, then registers from the header button. Registration goes ahead only when the disclaimer
 * box is checked and validateInput accepts the text. Its reply arrives with flag -1, which shows
 * success and closes the page. Choosing an avatar opens the image picker with request code 4882.
 * The cropped file comes back through onActivityResult and is uploaded at once with flag -7, whose
 * reply shows the new image.
 */
package com.hw.cbread.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.basic.webview.WebViewActivity;
import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.databinding.CompleteDataBinding;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：完善用户信息，设置头像、性别、昵称和密码（6-30位）后注册
 */

public class CompleteDataActivity extends BaseNetActivity<ApiService, Object> implements View.OnClickListener, HeadBar.HeadBarListener {

    CompleteDataBinding binding;
    Context context;
    /**
     * Sent as is when no gender button was pressed; the buttons set it to "M" or "W".
     */
    private String sex = "Null";

    private File avatarFile;
    /**
     * Kept so that the success reply for flag -7 can show the same file that was uploaded.
     */
    private String avatarPath;//裁剪后上传的路径

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Must match the request code passed to SelectImageActivity.start in onClick.
                case 4882://头像裁剪
                    if (data != null) {
                        // The picker returns the cropped image's path under the "absouble" key.
                        avatarPath = data.getStringExtra("absouble");//裁剪后
                        avatarFile = new File(avatarPath);

                        // User id, signature and device id are sent as form text parts next to the
                        // file part.
                        RequestBody m_userid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
                        RequestBody m_user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
                        RequestBody m_devid = RequestBody.create(MultipartBody.FORM, KeyboardUtils.getDeviceId(context));

                        // The upload always names the file "portrait.jpg", and the MIME type is
                        // derived from that name, not from the file contents.
                        String fileName = "portrait.jpg";
                        String mimeType = getMimeType(fileName);
                        MediaType mediaType = MediaType.parse(mimeType);
                        RequestBody requestFile = RequestBody.create(mediaType, avatarFile);
                        // The file is sent in the "user_image" form field.
                        MultipartBody.Part files = MultipartBody.Part.createFormData("user_image", fileName, requestFile);

                        request(-7, api.uploadHeadImage(m_userid, m_user_sign, m_devid, files));  //修改用户头像
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_register:
                // Uses the same disclaimer check as onRightClick, so both triggers register the
                // same way.
                if (binding.reliefCheckBox.isChecked()) {
                    getApiClass();
                } else {
                    ToastUtils.showToast(getString(R.string.relief_toast));
                }
                break;
            case R.id.tv_completedata_man:
                binding.manText.setSelected(true);
                binding.womanText.setSelected(false);
                sex = "M";
                break;
            case R.id.tv_completedata_woman:
                binding.manText.setSelected(false);
                binding.womanText.setSelected(true);
                sex = "W";
                break;
            case R.id.tv_completedata_relief:
                startActivity(new Intent(context, WebViewActivity.class).putExtra("linkurl", "http://hd.novelsite.example/mianze"));
                break;
            case R.id.iv_userimage:
                // Asks the picker for a 90 by 90 crop; the result returns through onActivityResult
                // with the same code.
                SelectImageActivity.start(this, 90, 90, 4882);
                overridePendingTransition(R.anim.share_slide_in, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Looks the type up by file name extension in the platform's file name map, and falls back to
     * "application/octet-stream" when no type is found.
     */
    private String getMimeType(String imgName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = null;
        try {
            // Encoding "portrait.jpg" leaves it unchanged, because it contains only letters and a
            // dot.
            type = fileNameMap.getContentTypeFor(URLEncoder.encode(imgName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (type == null) type = "application/octet-stream";
        return type;
    }

    private void getApiClass() {
        final String nickname = binding.nicknameEdit.getText().toString();
        final String password = binding.passwordEdit.getText().toString();

        // No request is sent when validation fails, and the failing check has already shown its
        // message.
        if (validateInput(nickname, password)) {
            register(nickname, password, sex);
        }
    }

    /**
     * 功能：验证信息是否正确
     */
    private boolean validateInput(String nickname, String password) {

        // Checks run in order and stop at the first failure. Example: an empty nickname reports
        // only the nickname message, even if the password is also empty. A 5-character password
        // fails the length check, while 6 and 30 characters pass.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showToast(getString(R.string.completedata_nickname_text));
            return false;
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getString(R.string.login_tips4));
            return false;
        } else if (password.length() < 6 || password.length() > 30) {
            ToastUtils.showToast(getString(R.string.login_tips6));
            return false;
        } else {
            return true;
        }
    }

    /**
     * 功能：进行注册请求
     */
    private void register(String nickname, String password, String sex) {
        // The last argument is KeyboardUtils.encrypt applied to the user id followed directly by
        // the password.
        request(-1, api.resetPasswordByMobile(UserSession.getUserId(), UserSession.computeSign(), nickname, password, sex, KeyboardUtils.encrypt(UserSession.getUserId() + password)));
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_completedata);
        // context is set here and later used for the device id and for the disclaimer page intent.
        context = this;

        binding.headBar.setRightText("注册");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        binding.manText.setOnClickListener(this);
        binding.womanText.setOnClickListener(this);
        binding.reliefText.setOnClickListener(this);

        binding.userImage.setOnClickListener(this);

        binding.headBar.setHeadBarListener(this);

        binding.passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor to the end of the text after the display mode changes.
                    binding.passwordEdit.setSelection(binding.passwordEdit.length());
                } else {
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onBackClick() {

    }

    @Override
    public void onRightClick() {
        if (binding.reliefCheckBox.isChecked()) {
            getApiClass();
        } else {
            ToastUtils.showToast(getString(R.string.relief_toast));
        }
    }

    /**
     * Flag -1 is the registration reply, and flag -7 is the avatar upload reply.
     */
    @Override
    public void onApiSuccess(int flag, Object object) {
        switch (flag) {
            case -1:
                ToastUtils.showToast(getString(R.string.register_successful_text)); // 注册成功
                finish();
                break;
            case -7:
                ImageLoader.loadUserImage(avatarPath, binding.userImage);
                ToastUtils.showToast(getString(R.string.update_userimage_true));
                break;
            default:
                break;
        }
    }
}
