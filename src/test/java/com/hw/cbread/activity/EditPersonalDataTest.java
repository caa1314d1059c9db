package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.hw.cbread.R;
import com.hw.cbread.lib.entity.UserInfo;
import com.hw.cbread.lib.utils.clipimage.SelectImageActivity;
import com.hw.cbread.my.activity.EditPersonalDataActivity;
import com.hw.cbread.my.entity.PersonalData;
import com.yongchun.library.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Editing the personal data, on the screen the account page opens (cbread_edit_userinfo) and on
 * the older one (EditPersonalData_): the form is filled from the backend stand-in, the user changes
 * nickname, sex and birthday and picks an avatar, and saving uploads it all; the app's user info
 * then shows the change.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPersonalDataTest {

    @After
    public void drainRequests() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void writePicture(File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3F51B5);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void editedDataAndAvatarShowInTheUserInfo() throws Exception {
        AccountTestSupport.newAccount("编辑前");
        String avatarBefore = AccountTestSupport.userInfo().getUser_image();
        EditPersonalData_ activity = Robolectric.buildActivity(EditPersonalData_.class).setup().get();
        AccountTestSupport.await("personal data", () -> "编辑前".equals(activity.nicknameEdit.getText().toString()));

        activity.nicknameEdit.setText("编辑后");
        activity.womanView.performClick();
        activity.birthdayEdit.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(1995, 2, 8);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1995-3-8", activity.birthdayEdit.getText().toString());

        // The avatar: the gallery (second choice), then the system's crop screen.
        activity.portraitView.performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        ShadowActivity screen = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        writePicture(picked);
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri output = crop.intent.getParcelableExtra("output");
        writePicture(new File(output.getPath()));
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        activity.submitView.performClick();
        AccountTestSupport.await("answer", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfo info = AccountTestSupport.userInfo();
        assertEquals("编辑后", info.getNick_name());
        assertNotEquals(avatarBefore, info.getUser_image());
        assertTrue(info.getUser_image().endsWith(".jpg"));
        PersonalData data = AccountTestSupport.personalData();
        assertEquals("W", data.getSex());
        assertEquals("1995-03-08", data.getBirthday());
    }

    @Test
    public void accountPageEditsDataAndAvatar() throws Exception {
        AccountTestSupport.newAccount("新版编辑前");
        String avatarBefore = AccountTestSupport.userInfo().getUser_image();
        Intent intent = new Intent("android.intent.action.cbread_edit_userinfo");
        assertEquals(EditPersonalDataActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        EditPersonalDataActivity activity = Robolectric.buildActivity(EditPersonalDataActivity.class, intent)
                .setup().get();
        // The layout's fields in order: nickname, birthday, address, QQ, phone.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        EditText nickname = (EditText) form.getChildAt(1);
        AccountTestSupport.await("personal data", () -> "新版编辑前".equals(nickname.getText().toString()));

        nickname.setText("新版编辑后");
        activity.findViewById(R.id.tv_personaldata_woman).performClick();
        form.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .getFragments().get(0)).getDialog();
        datePicker.updateDate(1996, 4, 20);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The avatar: the app's picker, which clips the chosen picture.
        activity.findViewById(R.id.iv_userimage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectImageActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, pick.intent).setup().get();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.jpg");
        writePicture(picked);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picked.getAbsolutePath());
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImageSelectorActivity.REQUEST_OUTPUT, chosen));
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());

        AccountTestSupport.tapHeadRight(activity);
        AccountTestSupport.await("answer", () -> activity.isFinishing());

        UserInfo info = AccountTestSupport.userInfo();
        assertEquals("新版编辑后", info.getNick_name());
        assertNotEquals(avatarBefore, info.getUser_image());
        PersonalData data = AccountTestSupport.personalData();
        assertEquals("W", data.getSex());
        assertEquals("1996-05-20", data.getBirthday());
    }
}
