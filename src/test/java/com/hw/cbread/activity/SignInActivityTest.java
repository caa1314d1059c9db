package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hw.cbread.entity.SignInDateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The daily sign-in, opened as the bookshelf opens it (SignInActivity by class), against the
 * backend stand-in: the calendar of signed days, signing today once, and a make-up refused while
 * the coins do not cover it.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @After
    public void drainRequests() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    private static SignInDateInfo day(SignInActivity activity, int day) {
        return activity.dateList.get(day - 1);
    }

    @Test
    public void signingTodayMarksItInTheCalendarAndPaysOnce() throws Exception {
        AccountTestSupport.newAccount("签到的书友");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        AccountTestSupport.await("calendar", () -> !activity.dateList.isEmpty());
        assertEquals(SignInActivity.getMaxDayOfMonth(), activity.dateList.size());
        assertEquals(0, day(activity, today).getSign_status());
        assertEquals("立即\n签到", activity.binding.sign.getText().toString());

        activity.binding.sign.performClick();
        AccountTestSupport.await("sign-in", () -> day(activity, today).getSign_status() == 1);
        assertEquals(5, AccountTestSupport.userInfo().getMoney());
        assertTrue(activity.binding.sign.getText().toString().contains("连续签到"));
        if (today > 1) {
            // An earlier day not signed can be made up; 5 coins do not cover its price of 10.
            assertEquals(2, day(activity, today - 1).getSign_status());
            activity.onSignDayClick(null, day(activity, today - 1));
            AccountTestSupport.await("make-up", () -> activity.popupWindow != null && activity.popupWindow.isShowing());
            assertEquals(2, day(activity, today - 1).getSign_status());
            assertEquals(5, AccountTestSupport.userInfo().getMoney());
        }
    }
}
