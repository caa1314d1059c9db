package com.hw.cbread.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The subscription records of reader01 (records.jsonc): a row a book with its chapters' prices
 * added up, and a book's row opening its chapters bought; reader12's, paging on to the last.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeRecordsTest {

    @Before
    public void setUp() {
        UserSession.init(RuntimeEnvironment.getApplication());
        UserSession.setUserId("10001");
        UserSession.setUserSignKey("a1b2c3d4e5f60001");
        UserSession.setUserFlag("1");
    }

    /** The load task runs on AsyncTask's executor and answers on the main looper. */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no " + what + " from the backend stand-in", condition.call());
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        SubscribeRecordsAdapter adapter = (SubscribeRecordsAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter())
                .getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            SubscribeRecord r = adapter.getItem(i);
            rows.add((r.getChapterName() == null ? r.getName() : r.getChapterName()) + " " + r.getPrice());
        }
        return rows;
    }

    /** Scrolls the list to its last row, as a user's fling does (the list then tells its scroll listener). */
    private static void scrollToEnd(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollListBy(100000);
    }

    @Test
    public void recordsAndABooksChaptersPageOn() throws Exception {
        UserSession.setUserId("10012");
        UserSession.setUserSignKey("a1b2c3d4e5f60012");
        SubscribeRecordsActivity records = Robolectric.buildActivity(SubscribeRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.records_list);
        await("the first page", () -> rows(list).size() == 10);
        scrollToEnd(list);
        await("the second page", () -> rows(list).size() == 11);
        assertEquals("青石巷的雨 12", rows(list).get(10));
        scrollToEnd(list);
        await("the list's last load", () -> records.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(11, rows(list).size());

        list.performItemClick(null, 1, 1);
        SubscribeRecordsDetailActivity chapters = Robolectric.buildActivity(SubscribeRecordsDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        ListView chapterList = chapters.findViewById(R.id.com_activity_list);
        await("the book's first page", () -> rows(chapterList).size() == 10);
        scrollToEnd(chapterList);
        await("the book's second page", () -> rows(chapterList).size() == 12);
        assertEquals("第1章 10", rows(chapterList).get(11));
        scrollToEnd(chapterList);
        await("the book's last load", () -> chapters.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(12, rows(chapterList).size());
    }

    @Test
    public void recordsListTheBooksAndABookItsChapters() throws Exception {
        SubscribeRecordsActivity records = Robolectric.buildActivity(SubscribeRecordsActivity.class).setup().get();
        ListView list = records.findViewById(R.id.records_list);
        await("the records", () -> rows(list).size() == 2);
        assertEquals(List.of("北窗纸鸢 10", "青石巷的雨 27"), rows(list));

        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals("1001", detail.getStringExtra("bookId"));
        SubscribeRecordsDetailActivity chapters = Robolectric.buildActivity(SubscribeRecordsDetailActivity.class, detail)
                .setup().get();
        ListView chapterList = chapters.findViewById(R.id.com_activity_list);
        await("the book's chapters", () -> rows(chapterList).size() == 2);
        assertEquals(List.of("第四章 旧信 15", "第三章 梅花锁 12"), rows(chapterList));
    }
}
