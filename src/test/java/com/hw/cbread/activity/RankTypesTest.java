package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookRankDetailInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookstore's rank block opens the click rank (type 8) as its footer starts it; each tab counts
 * the views of the books' pages in its period, as the stand-in's dated records (home.jsonc's
 * rank_clicks: 1003 50 views 2 hours ago, 1001 120 three days ago, 1002 300 twenty days ago, 1003
 * 1000 long ago) and the views made since say.
 */
@RunWith(RobolectricTestRunner.class)
public class RankTypesTest {
    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void rankBlockOpensTheClickRankCountedByPeriod() throws Exception {
        AccountTestSupport.newAccount("榜单测试");
        HomeActivity home = AccountTestSupport.openHome();
        AccountTestSupport.assertShows(home.findViewById(R.id.loContent), "点击榜", "进入榜单");
        ReadingScreensSupport.tap(AccountTestSupport.shown(home.findViewById(R.id.loContent), "进入榜单"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("8", started.getStringExtra("bookrankid"));
        Activity rank = AccountTestSupport.openResolved(started);
        AccountTestSupport.drainRequests();
        assertEquals(BookRankDetailActivity.class, rank.getClass());
        AccountTestSupport.assertShows(rank.getWindow().getDecorView(), "点击榜", "日榜", "周榜", "月榜");

        List<Fragment> tabs = ((FragmentActivity) rank).getSupportFragmentManager().getFragments();
        Map<String, Integer> day = counts(rank, tabs.get(0), "日榜"), week = counts(rank, tabs.get(1), "周榜"),
                month = counts(rank, tabs.get(2), "月榜");
        assertTrue(day.get("1003") >= 50);
        assertEquals(120, week.get("1001") - day.get("1001"));
        assertEquals(0, week.get("1002") - day.get("1002"));
        assertEquals(0, week.get("1003") - day.get("1003"));
        assertEquals(300, month.get("1002") - week.get("1002"));
        assertEquals(0, month.get("1003") - week.get("1003"));

        // a page of two: the month's third book leads the second page of the store's 14
        BaseListEntity<BookRankDetailInfo> second = ApiFactory.create(ApiService.class).getRankBookDetails(
                UserSession.getUserId(), UserSession.computeSign(), "1", "3", "8", "2", "2", "4.0")
                .execute().body().getContent();
        assertEquals(7, second.getTotalpage());
        assertEquals(2, second.getData().size());
        assertEquals(new java.util.ArrayList<>(month.keySet()).get(2), second.getData().get(0).getBook_id());
    }

    /** The tab's rows, once it is tapped, as book id to count, in the order listed, which must be the most first. */
    private static Map<String, Integer> counts(Activity rank, Fragment tab, String name) throws Exception {
        // the tab's view (TabLayout's TabView, which selects on performClick) holds the tab's name
        ((View) AccountTestSupport.shown(rank.getWindow().getDecorView(), name).getParent()).performClick();
        Field rows = BaseListFragment.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        // a first page of 10; the seeded 1001 to 1003 lead the books with as many views
        AccountTestSupport.await("the rank's rows", () -> ((List<?>) rows.get(tab)).size() == 10);
        Map<String, Integer> counts = new LinkedHashMap<>();
        int last = Integer.MAX_VALUE;
        for (Object row : (List<?>) rows.get(tab)) {
            int count = Integer.parseInt(((BookRankDetailInfo) row).getAll_count());
            assertTrue("most first", count <= last);
            last = count;
            counts.put(((BookRankDetailInfo) row).getBook_id(), count);
        }
        return counts;
    }
}
