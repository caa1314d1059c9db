package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab's items as a signed-in user taps them: the messages (read notices lower the unread
 * count) and the account page with its balance, each resolved through the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabActionsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** Opens the home as SplashActivity leaves it for the user, taps 我的 and then the item. */
    private static Intent tapOnMineTab(String userId, String signKey, int item) throws Exception {
        UserSession.setUserId(userId);
        UserSession.setUserSignKey(signKey);
        UserSession.setUserFlag("1");
        return AccountTestSupport.tapOnHomeTab(R.id.rbMine, item);
    }

    private static void assertShows(Activity screen, String text) throws Exception {
        AccountTestSupport.assertShows(screen.getWindow().getDecorView(), text);
    }

    /** writer01 has one unread notice; opening the notices reads it. */
    @Test
    public void messagesShowTheUnreadNoticesAndReadingThemClearsTheCount() throws Exception {
        Intent tapped = tapOnMineTab("10003", "a1b2c3d4e5f60003", R.id.ly_mymessage);
        assertEquals("android.intent.action.cbread_mine_message", tapped.getAction());
        Activity messages = AccountTestSupport.openAnswered(tapped);
        assertShows(messages, "1");
        assertEquals(View.VISIBLE, messages.findViewById(R.id.iv_notification_sign).getVisibility());

        messages.findViewById(R.id.ly_notification).performClick();
        Activity notices = AccountTestSupport.openAnswered(shadowOf(messages).getNextStartedActivity());
        assertShows(notices, "您的新作品已通过审核，读者现在可以看到它了。");
        assertShows(notices, "欢迎成为书城作者，作者后台的使用说明已发送至您的消息。");
        assertEquals("0", AccountTestSupport.userInfo().getNews_dis_read());
    }

    /** reader02's balance is 1200; its recharge button goes on to the recharge amounts. */
    @Test
    public void accountPageShowsTheBalanceAndRechargeGoesOn() throws Exception {
        Intent tapped = tapOnMineTab("10002", "a1b2c3d4e5f60002", R.id.loRecharge);
        assertEquals("android.intent.action.cbread_recharge", tapped.getAction());
        Activity account = AccountTestSupport.openAnswered(tapped);
        assertShows(account, "余额：1200书币");
        assertShows(account, "优惠券(1)");

        account.findViewById(R.id.tv_recharge1).performClick();
        Intent recharge = shadowOf(account).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_recharge_money", recharge.getAction());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(recharge, 0));
    }
}
