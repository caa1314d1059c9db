package com.hw.cbread.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
 * added up, and a book's row opening its chapters bought.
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
