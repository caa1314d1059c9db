/*
 * Loads the user's profile, lets the user edit it and saves it back. initLayout requests the
 * profile with flag -1, and every reply goes through onApiSuccess to onDataLoaded. For -1,
 * onDataLoaded fills the data binding and the fields personalData, sex, userImageUrl and isAuthor;
 * for -5 or -6 it confirms a save and closes the screen. The gender toggles, the date picker and
 * the avatar picker update sex, the birthday text and imageFile. The header's right button calls
 * submitInfo, which sends flag -6 with the existing image URL or flag -5 with the picked file.
 */
package com.hw.cbread.my.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import com.hw.cbread.comment.activity.BaseNetActivity;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.DatePickerFragment;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.ToastUtils;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;
import com.hw.cbread.my.R;
import com.hw.cbread.my.api.IMyApi;
import com.hw.cbread.my.binding.EditPersonalDataBinding;
import com.hw.cbread.my.entity.PersonalData;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @class describe  个人信息
 */
public class EditPersonalDataActivity extends BaseNetActivity<IMyApi, PersonalData> implements View.OnClickListener, HeadBar.HeadBarListener {
    /**
     * Set to the activity in getApiClass and used as the analytics context when the avatar is
     * tapped.
     */
    Context context;
    private EditPersonalDataBinding binding;
    private PersonalData personalData;
    /**
     * Gender code "M" or "W", seeded from the loaded profile and changed by the two toggles; it is
     * sent as is on save.
     */
    private String sex;
    /**
     * Taken from the loaded profile; when true, the nickname field refuses edits.
     */
    private boolean isAuthor;
    /**
     * Image URL from the loaded profile, sent back unchanged when no new image was picked.
     */
    private String userImageUrl;
    /**
     * Created in getApiClass and attached to the picker that showDatePicker opens.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Non-null once a cropped image has been returned; its presence switches saving to the
     * multipart upload.
     */
    private File imageFile;

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_edit_personal_data);
        // Flag -1 selects the branch of onDataLoaded that fills the form.
        request(-1, api.getUserInfo(UserSession.getUserId(), UserSession.computeSign()));

    }

    @Override
    protected void initData() {
        // Sets context and builds the birthday listener; no request is sent here.
        getApiClass();
    }

    @Override
    protected void initView() {
        bindListeners();
    }

    @Override
    public void onApiSuccess(int flag, PersonalData data) {
        onDataLoaded(flag, data);
    }

    private void getApiClass() {
        context = this;
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Today's date is read each time a date is picked, not when the listener is built.
                Calendar mCalendar = Calendar.getInstance(Locale.CHINA);
                int mYear = mCalendar.get(Calendar.YEAR);
                int mMonth = mCalendar.get(Calendar.MONTH);
                int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
                // Accepts any date up to and including today by comparing year, then month, then
                // day. Months are zero-based, hence the +1 for display. If today is day 10 of
                // month index 4, picking day 10 of that month shows month 5, day 10. Picking day
                // 11 only shows the ill_birthday toast and leaves the text unchanged.
                if (year < mYear) {
                    binding.birthdayView.setText(getString(R.string.personal_mybirthday_text, String.valueOf(year), String.valueOf(monthOfYear + 1), String.valueOf(dayOfMonth)));
                } else if ((year == mYear) && (monthOfYear < mMonth)) {
                    binding.birthdayView.setText(getString(R.string.personal_mybirthday_text, String.valueOf(year), String.valueOf(monthOfYear + 1), String.valueOf(dayOfMonth)));
                } else if ((year == mYear) && (monthOfYear == mMonth) && (dayOfMonth <= mDay)) {
                    binding.birthdayView.setText(getString(R.string.personal_mybirthday_text, String.valueOf(year), String.valueOf(monthOfYear + 1), String.valueOf(dayOfMonth)));
                } else {
                    ToastUtils.showToast(getString(R.string.ill_birthday));
                }

            }
        };
    }

    private void bindListeners() {
        binding.headBar.setHeadBarListener(this);
        binding.userImage.setOnClickListener(this);
        binding.manView.setOnClickListener(this);
        binding.womanView.setOnClickListener(this);
        binding.birthdayView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.userImage) {
            MobclickAgent.onEvent(context, "update_portrait");
            // 4882 is the request code that onActivityResult checks for the picked image.
            SelectImageActivity.start(this, 90, 90, 4882);
            // Plays the slide-in animation for the picker, with no exit animation for this screen.
            overridePendingTransition(R.anim.share_slide_in, 0);

        } else if (v == binding.manView) {
            binding.manView.setSelected(true);
            binding.womanView.setSelected(false);
            sex = "M";
        } else if (v == binding.womanView) {
            binding.manView.setSelected(false);
            binding.womanView.setSelected(true);
            sex = "W";
        } else if (v == binding.birthdayView) {
            // showDatePicker acts only on 9527; any other flag opens nothing.
            showDatePicker(9527);
        }

    }

    private void showDatePicker(int flag) {
        switch (flag) {
            case 9527: {
                DatePickerFragment dialog = DatePickerFragment.newInstance(9527);
                dialog.setOnDateSetListener(dateSetListener);
                dialog.show(getSupportFragmentManager(), null);
                break;
            }
        }

    }

    /**
     * Does nothing until the load with flag -1 has finished and set personalData. Text is read
     * from personalData, which picks up edits only through the data binding.
     */
    private void submitInfo() {
        if (personalData == null) {
            return;
        }
        // Nickname, birthday, address, QQ and phone come from personalData, while gender and the
        // image URL come from this activity's fields.
        String nickname = personalData.getNick_name();
        String birthday = personalData.getBirthday();
        String address = personalData.getAddress();
        String qqnumber = personalData.getQq();
        String moblie = personalData.getTelphone();
        String user_image = userImageUrl;
        // An empty nickname stops the save and shows a toast instead.
        if (isNicknameValid(nickname)) {
            uploadPersonalData(nickname, birthday, address, qqnumber, moblie, sex, user_image);
        }
    }


    /**
     * URL-encodes the path, then looks up a content type from its extension in URLConnection's
     * file-name map, falling back to application/octet-stream when nothing matches.
     */
    private String getMimeType(String filePath) {
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            contentType = filenameMap.getContentTypeFor(URLEncoder.encode(filePath, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (null == contentType) {
            contentType = "application/octet-stream";
        }
        return contentType;
    }

    private void uploadPersonalData(String nickname, String birthday, String adddress, String qq, String mobile, String sex, String userimage) {
        RequestBody m_userid = RequestBody.create(MultipartBody.FORM, UserSession.getUserId());
        RequestBody m_user_sign = RequestBody.create(MultipartBody.FORM, UserSession.computeSign());
        RequestBody m_nick_name = RequestBody.create(MultipartBody.FORM, nickname);
        RequestBody m_sex = RequestBody.create(MultipartBody.FORM, sex);
        RequestBody m_birthday = RequestBody.create(MultipartBody.FORM, birthday);
        RequestBody m_address = RequestBody.create(MultipartBody.FORM, adddress);
        // An empty QQ is sent as "0", the same value onDataLoaded turns back into an empty field.
        if (qq.equals("")) {
            qq = "0";
        }
        RequestBody m_qq = RequestBody.create(MultipartBody.FORM, qq);
        RequestBody m_mobile = RequestBody.create(MultipartBody.FORM, mobile);
        RequestBody m_userimage = RequestBody.create(MultipartBody.FORM, userimage);
        // With no new image, flag -6 sends the stored URL as a text field. With a new image, flag
        // -5 sends the file as the user_image part named portrait.jpg, whatever its real name, and
        // sends no URL field.
        if (imageFile == null) {
            request(-6, api.updateUserInfo(m_userid, m_user_sign, m_nick_name, m_sex, m_birthday, m_address, m_qq, m_mobile, m_userimage));
        } else {
            // The type comes from the fixed name portrait.jpg, not from the picked file.
            MediaType mediaType = MediaType.parse(getMimeType("portrait.jpg"));
            RequestBody requestFile = RequestBody.create(mediaType, imageFile);
            MultipartBody.Part files = MultipartBody.Part.createFormData("user_image", "portrait.jpg", requestFile);
            request(-5, api.uploadUserInfo2(m_userid, m_user_sign, m_nick_name, m_sex, m_birthday, m_address, m_qq, m_mobile, files));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 4882 is handled. The path comes from the
        // absouble extra and the preview updates at once, but the file is uploaded only on save.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4882:
                    if (data != null) {
                        String address = data.getStringExtra("absouble");
                        ImageLoader.loadUserImage(address, binding.userImage);
                        imageFile = new File(address);
                    }
                    break;
            }
        }
    }

    public void onDataLoaded(int flag, PersonalData data) {
        switch (flag) {
            // Both save replies, with or without a new image, end the same way: toast and close.
            case -6:
                ToastUtils.showToast(getString(R.string.save_true_text));
                finish();
                break;
            case -5:
                ToastUtils.showToast(getString(R.string.save_true_text));
                finish();
                break;
            case -1:
                personalData = data;
                binding.setPersonalData(data);
                isAuthor = data.is_author();
                ImageLoader.loadUserImage(data.getUser_image(), binding.userImage);
                userImageUrl = data.getUser_image();
                // A gender other than "M" or "W" selects neither toggle; it is kept and sent back
                // as is unless a toggle is tapped.
                sex = data.getSex();

                if (sex.equals("M")) {
                    binding.manView.setSelected(true);
                    sex = "M";
                } else if (sex.equals("W")) {
                    binding.womanView.setSelected(true);
                    sex = "W";
                }
                // A stored QQ of "0" means none, so the field is cleared for display.
                if (data.getQq().equals("0")) {
                    binding.qqView.setText("");
                }
                // Authors cannot rename. Any touch on the nickname field shows a toast and
                // disables the field, and returning true consumes the touch.
                if (isAuthor) {
                    binding.nickNameView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            ToastUtils.showLongToast(getString(R.string.author_nochange_nickname));
                            binding.nickNameView.setEnabled(false);
                            return true;
                        }
                    });
                }
                break;

        }

    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The header's right button saves.
        submitInfo();
    }

    /**
     * Rejects a null or empty nickname with a toast; any other text passes.
     */
    private boolean isNicknameValid(String strNickname) {
        if (TextUtils.isEmpty(strNickname)) {
            ToastUtils.showToast(getString(R.string.personal_nickname_text));
            return false;
        }
        return true;
    }


}
