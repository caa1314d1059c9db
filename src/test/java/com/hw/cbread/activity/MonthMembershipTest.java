package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/**
 * The mine page's membership (cbread_mine_month): the stand-in's month offers, buying one through
 * the phone maker's pay service (its stand-in answers unpaid), and what shows once a test's own
 * call has paid the order. A new account each time, so that no other test sees a member.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthMembershipTest {

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void buyingAnOfferStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        ReadingTestSupport.signInPastGuide();
        String user = AccountTestSupport.newAccount("包月读者");
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        Activity month = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_mine_month"));
        final LinearLayout offers = (LinearLayout) month.findViewById(R.id.ly_monthvip);
        AccountTestSupport.await("the month offers", () -> offers.getChildCount() == 3);
        assertEquals("包月三个月", text(offers.getChildAt(1), R.id.tv_month_title));
        assertEquals("40元", text(offers.getChildAt(1), R.id.month_money));
        assertEquals("开通", text(offers.getChildAt(1), R.id.tv_buymonth_item1));
        assertEquals("你还没开通包月业务", text(month.getWindow().getDecorView(), R.id.tv_viptime));

        offers.getChildAt(1).performClick();
        assertEquals(View.GONE, offers.getChildAt(0).findViewById(R.id.checksign).getVisibility());
        month.findViewById(R.id.tv_enter_month_book).performClick();
        AccountTestSupport.await("the pay service's answer", () -> ShadowLog.getLogsForTag("HW_HMS_PAY").stream()
                .anyMatch(log -> log.msg.equals("支付失败，原因 :30099")));
        assertEquals("正在发起充值请求，请稍等...", ShadowToast.getTextOfLatestToast());
        assertEquals("false", AccountTestSupport.userInfo().getVip_type());

        Map<?, ?> paid = (Map<?, ?>) PayTestSupport.payLatestOrder(user).get("content");
        assertEquals("32", paid.get("rtype"));
        UserSession.saveUserInfo(AccountTestSupport.userInfo());
        Activity again = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_mine_month"));
        final LinearLayout renewed = (LinearLayout) again.findViewById(R.id.ly_monthvip);
        AccountTestSupport.await("the month offers", () -> renewed.getChildCount() == 3);
        assertEquals("包月到期时间：" + LocalDate.now().plusDays(92), text(again.getWindow().getDecorView(), R.id.tv_viptime));
        assertEquals("立即续费", text(again.getWindow().getDecorView(), R.id.tv_enter_month_book));
        assertEquals("续费", text(renewed.getChildAt(0), R.id.tv_buymonth_item1));
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
