package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.pay.card.JARActivity;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.recharge.activity.RechargeActivity;
import com.hw.cbread.recharge.activity.RechargeWayActivity;
import com.hw.cbread.wxapi.WXPayEntryActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay ways besides the phone maker's pay service: WeChat (its answer comes to
 * wxapi.WXPayEntryActivity), Alipay and UnionPay (card pay through pay.card.JARActivity). Each
 * reaches its stand-in, which pays nothing, and comes back unpaid to the screen that started it.
 * A new account each time (balance 0, no membership); once a test's own call pays the last order,
 * the balance shows what it bought.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeWaysTest {

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void aMonthOfferPaidByEachWayStaysUnpaid() throws Exception {
        // As on a device: a screen started that the manifest doesn't declare is not found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ReadingTestSupport.signInPastGuide();
        AccountTestSupport.newAccount("包月读者");
        Intent start = new Intent("android.intent.action.cbread_recharge_month")
                .putExtra("rechargemoney", "15").putExtra("rechargecointype", "31");
        Activity pay = AccountTestSupport.openResolved(start);
        assertEquals(View.GONE, pay.findViewById(R.id.rl_recharge).getVisibility());
        final RecyclerView ways = (RecyclerView) pay.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the pay ways", () -> ways.getChildCount() == 3);
        AccountTestSupport.assertShows(ways.getChildAt(0), "微信支付", "微信安全支付");
        AccountTestSupport.assertShows(ways.getChildAt(2), "银联支付");

        ways.getChildAt(0).performClick();
        answerAsWeChat(pay);
        ways.getChildAt(1).performClick();
        AccountTestSupport.await("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        ways.getChildAt(2).performClick();
        Intent payResult = payByCard(pay);
        shadowOf(pay).receiveResult(payResult, Activity.RESULT_OK, payResult);
        assertEquals("false", AccountTestSupport.userInfo().getVip_type());
    }

    @Test
    public void theRechargeCenterPaysEachWayAndLeavesTheBalance() throws Exception {
        ReadingTestSupport.signInPastGuide();
        String user = AccountTestSupport.newAccount("充值读者");
        Activity wayList = Robolectric.buildActivity(RechargeWayActivity.class).setup().get();
        AccountTestSupport.assertShows(wayList.getWindow().getDecorView(), "您的账号为：" + user, "余额为：0创币");
        final RecyclerView ways = (RecyclerView) wayList.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the pay ways", () -> ways.getChildCount() == 3);
        ways.getChildAt(1).performClick();
        Intent next = shadowOf(wayList).getNextStartedActivity();
        shadowOf(wayList).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());

        Activity center = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        final RecyclerView amounts = (RecyclerView) center.findViewById(R.id.lv_recharge);
        final LinearLayout wayRows = (LinearLayout) center.findViewById(R.id.ly_recharge);
        AccountTestSupport.await("the amounts", () -> amounts.getChildCount() == 4);
        assertEquals(2, wayRows.getChildCount());
        assertEquals("30元", text(amounts.getChildAt(1), R.id.tv_recharge_money));
        assertEquals("3000创币+300赠币", text(amounts.getChildAt(1), R.id.tv_recharge_coin));
        assertTrue(amounts.getChildAt(1).findViewById(R.id.ly_recharge_money).isSelected());

        TextView payButton = (TextView) center.findViewById(R.id.tv_recharge);
        payButton.performClick();
        assertNull("paying before an amount is tapped starts nothing", shadowOf(center).getNextStartedActivity());

        PayTestSupport.tapRow(amounts, 1);
        assertEquals("共30元 立即充值", payButton.getText().toString());
        payButton.performClick();
        answerAsWeChat(center);

        AccountTestSupport.shown(wayRows, "更多充值方式").performClick();
        assertEquals(4, wayRows.getChildCount());
        tapWay(wayRows, "支付宝");
        tapWay(wayRows, "支付宝");
        PayTestSupport.tapRow(amounts, 3);
        assertEquals("共100元 立即充值", payButton.getText().toString());
        payButton.performClick();
        AccountTestSupport.await("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        tapWay(wayRows, "银联支付");
        PayTestSupport.tapRow(amounts, 0);
        payButton.performClick();
        Intent payResult = payByCard(center);
        shadowOf(center).receiveResult(payResult, Activity.RESULT_OK, payResult);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AccountTestSupport.userInfo().getMoney());

        PayTestSupport.payLatestOrder(user);
        Activity paid = Robolectric.buildActivity(RechargeWayActivity.class).setup().get();
        AccountTestSupport.assertShows(paid.getWindow().getDecorView(), "余额为：1000创币");
    }

    @Test
    public void theCouponRowTappedBeforeAnAmountOpensNothing() throws Exception {
        ReadingTestSupport.signInPastGuide();
        AccountTestSupport.newAccount("充值读者");
        Activity center = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        final RecyclerView amounts = (RecyclerView) center.findViewById(R.id.lv_recharge);
        AccountTestSupport.await("the amounts", () -> amounts.getChildCount() == 4);
        AccountTestSupport.tap(center.findViewById(R.id.ly_discount));
        assertNull(shadowOf(center).getNextStartedActivity());
        assertTrue(amounts.isShown());
    }

    private static void tapWay(LinearLayout wayRows, String name) {
        AccountTestSupport.tap((View) AccountTestSupport.shown(wayRows, name).getParent());
    }

    /** The WeChat stand-in's answer reaches WXPayEntryActivity, which says it was not paid and closes. */
    private static void answerAsWeChat(Activity payer) throws Exception {
        AccountTestSupport.await("WeChat's answer", () -> shadowOf(payer).peekNextStartedActivity() != null);
        Intent answer = shadowOf(payer).getNextStartedActivity();
        shadowOf(payer).getNextStartedActivityForResult();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /** Card pay: JARActivity hands the transaction to the UnionPay stand-in and hands its answer back. */
    private static Intent payByCard(Activity payer) throws Exception {
        AccountTestSupport.await("the card pay screen", () -> shadowOf(payer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult card = shadowOf(payer).getNextStartedActivityForResult();
        assertEquals(10, card.requestCode);
        Activity jar = Robolectric.buildActivity(JARActivity.class, card.intent).setup().get();
        ShadowActivity.IntentForResult plugin = shadowOf(jar).getNextStartedActivityForResult();
        Activity unionPay = Robolectric.buildActivity(PayActivity.class, plugin.intent).setup().get();
        shadowOf(jar).receiveResult(plugin.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        assertTrue(jar.isFinishing());
        assertEquals("fail", shadowOf(jar).getResultIntent().getStringExtra("pay_result"));
        return new Intent(card.intent).putExtras(shadowOf(jar).getResultIntent());
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
