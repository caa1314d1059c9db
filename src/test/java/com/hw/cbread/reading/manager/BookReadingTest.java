package com.hw.cbread.reading.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.entity.ReadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * How the reader's default IBookReading answers a chapter it may not show: only for a chapter
 * the reader asked to show (read_flag 2, not a preload), by the is_buy the server gave: 2 sends
 * the reader to recharge, 3 only says so.
 */
@RunWith(RobolectricTestRunner.class)
public class BookReadingTest {
    private Activity reader;

    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
        reader = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private void refuse(int readFlag, int isBuy) {
        ReadInfo readInfo = new ReadInfo();
        readInfo.setRead_flag(readFlag);
        ChapterInfo chapter = new ChapterInfo();
        chapter.setIs_buy(isBuy);
        new BookReading().onSubjectFailure(new ReadingManager(reader), reader, readInfo, chapter);
    }

    @Test
    public void tooLowABalanceSendsTheReaderToRecharge() {
        refuse(2, 2);

        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_recharge_money", intent.getAction());
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChapterThatCannotBeBoughtOnlySaysSo() {
        refuse(2, 3);

        assertNull(shadowOf(reader).getNextStartedActivity());
        assertEquals("本章暂不能订阅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadsAndNextChapterLoadsAreLeftAlone() {
        refuse(0, 2);
        refuse(1, 3);

        assertNull(shadowOf(reader).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
