package com.hw.cbread.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hw.cbread.lib.utils.FuzzyDateUtils;
import com.hw.cbread.lib.utils.FuzzyTimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The "how long ago" texts the lists show under comments, posts and updates: the same buckets in
 * the three formatters, with 28-day months and 12-month years.
 */
@RunWith(RobolectricTestRunner.class)
public class FuzzyTimeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Date secondsAgo(long seconds) {
        return new Date(System.currentTimeMillis() - seconds * 1000);
    }

    @Test
    public void eachSpanFallsInItsBucket() {
        long[] spans = {30, 5 * 60, 3 * 3600, 2 * 86400, 2 * 604800, 60L * 86400, 400L * 86400};
        String[] texts = {"30秒前", "5分钟前", "3小时前", "2天前", "2周前", "2个月前", "1年前"};
        for (int i = 0; i < spans.length; i++) {
            Date date = secondsAgo(spans[i]);
            assertEquals(texts[i], FuzzyDateTimeFormatter.getTimeAgo(context, date));
            assertEquals(texts[i], FuzzyDateUtils.formatDateAgo(context, date));
            assertEquals(texts[i], FuzzyTimeUtils.formatSecondsAgo(context, date.getTime() / 1000));
        }
    }

    @Test
    public void bucketEdgesBelongToTheLargerUnit() {
        assertEquals("1分钟前", FuzzyDateTimeFormatter.getTimeAgo(context, secondsAgo(60)));
        // Four weeks are already a month, 28 days.
        assertEquals("1个月前", FuzzyDateTimeFormatter.getTimeAgo(context, secondsAgo(28L * 86400)));
        assertEquals("0秒前", FuzzyDateUtils.formatDateAgo(context, null));
    }

    @Test
    public void newerOrSameNeedsTwoRealDates() {
        Date older = new Date(1000000L);
        Date newer = new Date(2000000L);
        assertTrue(FuzzyDateUtils.isNewerOrSame(older, newer));
        assertTrue(FuzzyDateUtils.isNewerOrSame(newer, newer));
        assertFalse(FuzzyDateUtils.isNewerOrSame(newer, older));
        assertFalse(FuzzyDateUtils.isNewerOrSame(new Date(0), newer));
        assertFalse(FuzzyDateUtils.isNewerOrSame(null, newer));
    }
}
