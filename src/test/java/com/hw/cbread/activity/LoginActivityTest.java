package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.KeyboardUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Logging in, started as the app's screens start it (the cbread_login action), against the
 * backend stand-in's seeded users.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity_ activity;

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
        ShareSDK.resetForTest();
        Intent intent = new Intent("android.intent.action.cbread_login");
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(LoginActivity_.class.getName(), screen.activityInfo.name);
        activity = Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
    }

    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        activity.accountEdit.setText("13800000001");
        activity.passwordEdit.setText("pass1234");
        activity.loginButton.performClick();

        AccountTestSupport.await("login", () -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("10001", UserSession.getUserId());
        assertEquals(KeyboardUtils.md5("10001a1b2c3d4e5f60001"), UserSession.computeSign());
        assertEquals("书友一号", UserSession.getUserInfo().getNick_name());
        assertEquals("2", UserSession.getLoginStatus());
        // The older shelf and reader read the signed-in user from their own preferences.
        assertEquals("10001", activity.getSharedPreferences("cbread_preferences", Activity.MODE_PRIVATE)
                .getString("userid", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        activity.accountEdit.setText("13800000002");
        activity.passwordEdit.setText("pass0000");
        activity.loginButton.performClick();

        AccountTestSupport.await("answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("0", UserSession.getUserId());
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        activity.passwordEdit.setText("pass1234");
        activity.loginButton.performClick();
        assertEquals("请输入手机号或用户名", ShadowToast.getTextOfLatestToast());

        activity.accountEdit.setText("13800000001");
        activity.passwordEdit.setText("");
        activity.loginButton.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A request shows the loading dialog; none was made.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatAccountLogsInAndIsRegisteredTheFirstTime() throws Exception {
        ShareSDK.signInForTest(Wechat.NAME, "wx-openid-login", "微信书友", "", "wx-union-login");
        activity.wechatLogin.performClick();

        AccountTestSupport.await("login", () -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotEquals("0", UserSession.getUserId());
        assertEquals("微信书友", UserSession.getUserInfo().getNick_name());
        assertEquals("1", UserSession.getLoginStatus());
    }

    @Test
    public void registerOpensTheFirstStepBindingAMobile() {
        activity.titleRegister.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindMobActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("registerFlag"));
    }
}
