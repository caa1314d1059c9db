package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen a purchase dialog opens when the balance is too low: it lists the backend
 * stand-in's amounts, and paying through the (stand-in) pay service fails, leaving the balance as
 * it was (user 10001 holds 520 创币).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RechargeScreenTest {

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void listsTheAmountsAndPayingLeavesTheBalance() throws Exception {
        ReadingTestSupport.signInPastGuide();
        Activity recharge = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_recharge_money"));

        final RecyclerView grid = (RecyclerView) recharge.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the recharge amounts", () -> grid.getChildCount() == 6);
        String[] shown = new String[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.tv_recharge_money)).getText().toString();
        }
        assertEquals("[6元, 30元, 50元, 100元, 200元, 500元]", java.util.Arrays.toString(shown));

        View hundred = grid.getChildAt(3);
        float x = hundred.getLeft() + hundred.getWidth() / 2f, y = hundred.getTop() + hundred.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TextView pay = (TextView) recharge.findViewById(R.id.tv_recharge);
        assertEquals("共100元 立即充值", pay.getText().toString());

        pay.performClick();
        AccountTestSupport.await("the pay service's answer", () -> ShadowLog.getLogsForTag("HW_HMS_PAY").stream()
                .anyMatch(log -> log.msg.equals("支付失败，原因 :30099")));
        assertEquals("正在发起充值请求，请稍等...", ShadowToast.getTextOfLatestToast());
        assertEquals(520, AccountTestSupport.userInfo().getMoney());
    }
}
