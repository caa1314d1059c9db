package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering (a visitor binds a mobile with a texted code, then completes nickname, sex and
 * password) from the login screen's register link, and binding a mobile from the cbread_bind_mobile
 * action, against the backend stand-in, which texts the codes and checks them.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndBindMobileTest {

    @After
    public void drainRequests() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    private static void await(String toast) throws Exception {
        AccountTestSupport.await("answer", () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void visitorRegistersWithATextedCodeAndLogsIn() throws Exception {
        AccountTestSupport.newVisitor();
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class,
                new Intent("android.intent.action.cbread_login")).setup().get();
        login.titleRegister.performClick();
        BindMobActivity_ bind = Robolectric.buildActivity(BindMobActivity_.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        bind.mobEdit.setText("13912345678");
        bind.getCodeButton.performClick();
        await("验证码已发送，请注意查收");
        String code = AccountTestSupport.textedCode("13912345678");
        bind.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        bind.nextText.performClick();
        await("验证码错误");
        bind.codeEdit.setText(code);
        bind.nextText.performClick();
        AccountTestSupport.await("binding", () -> bind.isFinishing());
        assertEquals("1", UserSession.getUserFlag());

        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(CompleteDataActivity.class.getName(), next.getComponent().getClassName());
        CompleteDataActivity complete = Robolectric.buildActivity(CompleteDataActivity.class, next).setup().get();
        complete.binding.nicknameEdit.setText("新来的书友");
        complete.binding.passwordEdit.setText("regpass1");
        complete.binding.manText.performClick();
        AccountTestSupport.tapHeadRight(complete);
        assertEquals("请先阅读并同意免责声明", ShadowToast.getTextOfLatestToast());
        complete.binding.reliefCheckBox.setChecked(true);
        AccountTestSupport.tapHeadRight(complete);
        AccountTestSupport.await("registration", () -> complete.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        assertTrue(AccountTestSupport.login("13912345678", "regpass1").isFlag());
        assertEquals("新来的书友", AccountTestSupport.userInfo().getNick_name());
    }

    @Test
    public void accountBindsAMobileAndSeesItMasked() throws Exception {
        AccountTestSupport.newAccount("绑手机的书友");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        Intent intent = new Intent("android.intent.action.cbread_bind_mobile");
        assertEquals(BindMobileActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        BindMobileActivity activity = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.binding.notBindLayout.getVisibility());

        // A number already bound to another account is refused.
        activity.binding.mobEdit.setText("13800000001");
        activity.binding.getCodeButton.performClick();
        await("验证码已发送，请注意查收");
        activity.binding.codeEdit.setText(AccountTestSupport.textedCode("13800000001"));
        activity.binding.bindMobButton.performClick();
        await("该手机号已绑定其他帐号");
        assertFalse(activity.isFinishing());

        activity.binding.mobEdit.setText("13700000077");
        activity.binding.getCodeButton.performClick();
        await("验证码已发送，请注意查收");
        activity.binding.codeEdit.setText(AccountTestSupport.textedCode("13700000077"));
        activity.binding.bindMobButton.performClick();
        AccountTestSupport.await("binding", () -> activity.isFinishing());
        assertEquals("13700000077", AccountTestSupport.userInfo().getMobile());

        BindMobileActivity again = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, again.binding.bindedLayout.getVisibility());
        assertEquals("您绑定的手机号：137****0077", again.binding.mobText.getText().toString());
    }
}
