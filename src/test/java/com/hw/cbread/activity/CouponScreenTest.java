package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The recharge screen's coupon row: the coupon screen lists user 10001's usable coupons from the
 * backend stand-in (5 off from 30 yuan, 30 off from 200), refuses one whose limit the amount misses
 * and hands the chosen one back, which the recharge screen takes off the amount.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponScreenTest {

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void choosesAUsableCouponForTheAmount() throws Exception {
        ReadingTestSupport.signInPastGuide();
        Activity recharge = AccountTestSupport.openResolved(new Intent("android.intent.action.cbread_recharge_money"));
        final RecyclerView grid = (RecyclerView) recharge.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the recharge amounts", () -> grid.getChildCount() == 6);
        View hundred = grid.getChildAt(3);
        float x = hundred.getLeft() + hundred.getWidth() / 2f, y = hundred.getTop() + hundred.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        recharge.findViewById(R.id.ly_discount).performClick();
        ShadowActivity.IntentForResult started = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(100, started.intent.getIntExtra("rechargemoney", 0));
        Activity coupons = AccountTestSupport.openResolved(new Intent(started.intent));
        final RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerview);
        AccountTestSupport.await("the user's coupons", () -> list.getChildCount() == 2);
        assertEquals("充值30元以上可用", text(list.getChildAt(0), R.id.tv_least));
        assertEquals("充值200元以上可用", text(list.getChildAt(1), R.id.tv_least));

        list.getChildAt(1).findViewById(R.id.iv_selector).performClick();
        assertEquals("充值满200元才可使用该优惠券", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).findViewById(R.id.iv_selector).performClick();
        PopupWindow confirm = shadowOf(coupons.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.tv_left).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        shadowOf(recharge).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("已优惠5元", text(recharge.getWindow().getDecorView(), R.id.tv_usediscount));
        assertEquals("共95元 立即充值", text(recharge.getWindow().getDecorView(), R.id.tv_recharge));
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
