package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password from the settings' cbread_resetpw action, against the backend stand-in:
 * a wrong old password is refused, the right one changes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @After
    public void drainRequests() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @Test
    public void oldPasswordIsCheckedBeforeTheChange() throws Exception {
        String userId = AccountTestSupport.newAccount("改密码的书友");
        ApiFactory.create(ApiService.class).setPassword(userId, UserSession.computeSign(), "first111",
                KeyboardUtils.md5(userId + "first111"), "1").execute();
        String userName = AccountTestSupport.userInfo().getUser_name();
        Intent intent = new Intent("android.intent.action.cbread_resetpw");
        assertEquals(ResetPasswordActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();

        activity.binding.oldPassword.setText("first000");
        activity.binding.newPassword.setText("second22");
        activity.binding.confirmPassword.setText("second22");
        activity.binding.titleSubmit.performClick();
        AccountTestSupport.await("answer", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        activity.binding.oldPassword.setText("first111");
        activity.binding.titleSubmit.performClick();
        AccountTestSupport.await("answer", () -> activity.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AccountTestSupport.login(userName, "second22").isFlag());
    }
}
