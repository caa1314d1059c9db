package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.lib.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting a password (an account from a third-party login has none) and changing the nickname,
 * on the screens AndroidAnnotations' subclasses open (SetPasswordActivity_, ResetNicknameActivity_),
 * against the backend stand-in; each result is read back through the app's own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndNicknameTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @Test
    public void setPasswordLetsTheAccountLogInWithIt() throws Exception {
        AccountTestSupport.newAccount("设密码的书友");
        String userName = AccountTestSupport.userInfo().getUser_name();
        SetPasswordActivity_ activity = Robolectric.buildActivity(SetPasswordActivity_.class).setup().get();

        activity.newPasswordEdit.setText("setpass88");
        activity.confirmPasswordEdit.setText("setpass89");
        activity.saveView.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        activity.confirmPasswordEdit.setText("setpass88");
        activity.saveView.performClick();
        AccountTestSupport.await("answer", () -> activity.isFinishing());

        assertTrue(AccountTestSupport.login(userName, "setpass88").isFlag());
        assertEquals("密码错误", AccountTestSupport.login(userName, "setpass89").getMsg());
    }

    @Test
    public void nicknameChangeIsSavedAndReported() throws Exception {
        AccountTestSupport.newAccount("旧昵称");
        Intent intent = new Intent().putExtra("nickname", "旧昵称");
        ResetNicknameActivity_ activity = Robolectric.buildActivity(ResetNicknameActivity_.class, intent).setup().get();
        assertEquals("旧昵称", activity.nicknameEdit.getText().toString());

        activity.nicknameEdit.setText("新昵称");
        activity.saveButton.performClick();
        AccountTestSupport.await("answer", () -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("新昵称", AccountTestSupport.userInfo().getNick_name());
    }

    @Test
    public void authorsKeepTheirNickname() throws Exception {
        UserSession.setUserId("10003");
        UserSession.setUserSignKey("a1b2c3d4e5f60003");
        ResetNicknameActivity_ activity = Robolectric.buildActivity(ResetNicknameActivity_.class,
                new Intent().putExtra("nickname", "写书人")).setup().get();

        activity.nicknameEdit.setText("换个名字");
        activity.saveButton.performClick();
        AccountTestSupport.await("answer", () -> "作者不能修改昵称".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.isFinishing());
        assertEquals("写书人", AccountTestSupport.userInfo().getNick_name());
    }
}
