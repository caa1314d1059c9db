package com.hw.cbread.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.creation.activity.CreationFirstActivity;
import com.hw.cbread.creation.activity.IncomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens as the app starts them show their head bar's back button, and it closes them: by the
 * screen's own answer (the personal data, the author's pages) or by the head bar's (the login).
 */
@RunWith(RobolectricTestRunner.class)
public class HeadBarBackTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("回头的人");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void backIsShownAndClosesTheScreen() throws Exception {
        Intent[] starts = {
                new Intent("android.intent.action.cbread_edit_userinfo"),
                new Intent("android.intent.action.cbread_tobeauthor"),
                new Intent(RuntimeEnvironment.getApplication(), CreationFirstActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), IncomeActivity.class),
                new Intent("android.intent.action.cbread_login"),
        };
        for (Intent start : starts) {
            Activity screen = AccountTestSupport.openAnswered(start);
            AccountTestSupport.tapHeadBack(screen);
            assertTrue(screen + " stays open", screen.isFinishing());
        }
    }
}
