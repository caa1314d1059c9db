package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.world.earnmoney.activity.BeforeIncomeActivity;
import com.hw.cbread.world.earnmoney.activity.BindAliPayActivity;
import com.hw.cbread.world.earnmoney.activity.ExchangeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Earning money's screens, which nothing in the app starts, built as Android would start them for
 * reader02 (10002), whose past incomes and withdrawals the backend stand-in holds (world.jsonc).
 */
@RunWith(RobolectricTestRunner.class)
public class EarnMoneyTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        UserSession.setUserId("10002");
        UserSession.setUserSignKey("a1b2c3d4e5f60002");
        UserSession.setUserFlag("1");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        AccountTestSupport.drainRequests();
        return activity;
    }

    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void pastIncomesShowTheirSumAndDaysAndTheWithdrawalsTheirRecord() throws Exception {
        BeforeIncomeActivity incomes = open(BeforeIncomeActivity.class, new Intent());
        AccountTestSupport.assertShows(incomes.getWindow().getDecorView(), "您累计获得42创币，获得165分成", "2026-12-12", "120");
        assertEquals(3, rows(incomes)); // the summary head and two days
        ExchangeRecordActivity withdrawals = open(ExchangeRecordActivity.class, new Intent());
        assertEquals(2, rows(withdrawals));
        AccountTestSupport.assertShows(withdrawals.getWindow().getDecorView(), "50", "2026-12-10 09:30:00", "100", "2026-12-01 10:00:00");
    }

    @Test
    public void bindingAnAlipayAccountChecksItsFieldsAndTheTextedCode() throws Exception {
        BindAliPayActivity bind = open(BindAliPayActivity.class, new Intent().putExtra("type", "1"));
        AccountTestSupport.assertShows(bind.getWindow().getDecorView(), "绑定支付宝", "138****0002");
        bind.findViewById(R.id.tv_confirm_bind).performClick();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());

        ((EditText) bind.findViewById(R.id.ed_realname)).setText("王二");
        ((EditText) bind.findViewById(R.id.ed_alipay_account)).setText("wanger@example.com");
        bind.findViewById(R.id.tv_getCode).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("已发送验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.ed_sign_num)).setText("000000".equals(AccountTestSupport.textedCode("13800000002")) ? "111111" : "000000");
        bind.findViewById(R.id.tv_confirm_bind).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.ed_sign_num)).setText(AccountTestSupport.textedCode("13800000002"));
        bind.findViewById(R.id.tv_confirm_bind).performClick();
        AccountTestSupport.drainRequests();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }
}
