package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.entity.BookCollectInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Book collections as the discover tab opens them, against the backend stand-in: one collection
 * with its books (a book opens its page), and more collections, hot (most read) and newest, paged.
 */
@RunWith(RobolectricTestRunner.class)
public class BookCollectionsTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("书单读者");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    private static View discover(HomeActivity home) throws Exception {
        home.findViewById(R.id.rbWorld).performClick();
        AccountTestSupport.drainRequests();
        View tab = home.findViewById(R.id.loContent);
        AccountTestSupport.assertShows(tab, "雨天读的书");
        return tab;
    }

    @Test
    public void aCollectionListsItsBooksAndOpensOne() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        ReadingScreensSupport.tap(ReadingScreensSupport.findText(discover(home), "雨天读的书"));
        Intent started = shadowOf(home).getNextStartedActivity();
        BookCollectDetailActivity collection = (BookCollectDetailActivity) AccountTestSupport.openResolved(started);
        assertEquals("雨天读的书", ((TextView) collection.findViewById(R.id.tvHeadTitle)).getText().toString());
        List<?> books = BookPageSupport.awaitRows(collection, 2);
        assertEquals("青石巷的雨", ((CommonBookInfo) books.get(0)).getBook_name());
        assertEquals("北窗纸鸢", ((CommonBookInfo) books.get(1)).getBook_name());
        assertEquals("窗外下雨的时候，翻开这几本。", collection.descView.getText().toString());

        View list = collection.getWindow().getDecorView();
        AccountTestSupport.await("the first book shown", () -> ReadingScreensSupport.findText(list, "青石巷的雨") != null);
        ReadingScreensSupport.tap(ReadingScreensSupport.findText(list, "青石巷的雨"));
        Intent book = shadowOf(collection).getNextStartedActivity();
        BookDetailsActivity detail = (BookDetailsActivity) AccountTestSupport.openResolved(book);
        AccountTestSupport.await("the book's details", () -> detail.binding.bookNameText.getText().length() > 0);
        assertEquals("青石巷的雨", detail.binding.bookNameText.getText().toString());
        BookPageSupport.forgetImages();
    }

    @Test
    public void moreCollectionsComeHotAndNewestAPageAtATime() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        discover(home).findViewById(R.id.ly_second_topic).performClick();
        BookCollectMoreActivity more = (BookCollectMoreActivity) AccountTestSupport.openResolved(
                shadowOf(home).getNextStartedActivity());
        AccountTestSupport.drainRequests();
        List<Fragment> tabs = more.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertEquals(new HashSet<>(titles("雨天读的书", "山居笔记")), new HashSet<>(titles(tabs.get(0))));
        assertFalse("one short page is the last", loadMoreEnabled(tabs.get(0)));

        more.binding.tabLayout.getTabAt(1).select();
        AccountTestSupport.drainRequests();
        assertEquals(titles("山居笔记", "雨天读的书"), titles(tabs.get(1)));

        View page = tabs.get(1).getView();
        AccountTestSupport.await("the newest drawn", () -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 800);
            return ReadingScreensSupport.findText(page, "一座山，一盏茶，一段问答。") != null;
        });
        ReadingScreensSupport.tap(ReadingScreensSupport.findText(page, "一座山，一盏茶，一段问答。"));
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(BookCollectDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("502", started.getStringExtra("bookcollectid"));
    }

    @Test
    public void theCollectionsPageShowsTheNewestAndOpensThemAndMore() throws Exception {
        BookCollectActivity page = Robolectric.buildActivity(BookCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookCollectActivity.class)).setup().get();
        LinearLayout newest = page.findViewById(R.id.loLatestBookcollect);
        AccountTestSupport.await("the newest collections", () -> newest.getChildCount() == 2);
        assertEquals("一座山，一盏茶，一段问答。", ((TextView) newest.getChildAt(0)
                .findViewById(R.id.tv_secondbookcollectdescription1)).getText().toString());
        newest.getChildAt(0).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(BookCollectDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("bookcollectid"));

        page.findViewById(R.id.ly_first_topic).performClick();
        Intent more = shadowOf(page).getNextStartedActivity();
        assertEquals(BookCollectMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("40", more.getStringExtra("bookcollecttype"));
    }

    private static List<String> titles(String... titles) {
        List<String> list = new ArrayList<>();
        for (String t : titles) list.add(t);
        return list;
    }

    private static List<?> rows(Fragment tab) throws Exception {
        Field rows = BaseListFragment.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        return (List<?>) rows.get(tab);
    }

    private static List<String> titles(Fragment tab) throws Exception {
        AccountTestSupport.await("the collections", () -> rows(tab) != null && !rows(tab).isEmpty());
        List<String> list = new ArrayList<>();
        for (Object row : rows(tab)) list.add(((BookCollectInfo) row).getTitle());
        return list;
    }

    private static boolean loadMoreEnabled(Fragment tab) throws Exception {
        Field list = BaseListFragment.class.getDeclaredField("recyclerView");
        list.setAccessible(true);
        Field enabled = RefreshRecyclerView.class.getDeclaredField("loadMoreEnable");
        enabled.setAccessible(true);
        return enabled.getBoolean(list.get(tab));
    }
}
