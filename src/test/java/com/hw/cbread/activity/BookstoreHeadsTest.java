package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.fragment.BookRankDetailFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookRankDetailInfo;
import com.hw.cbread.recomment.lib.BookRecommendInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookstore's heads "排行" and "包月" as the home's bookstore tab starts them, against the backend
 * stand-in: the rank lists the books by their readers, the monthly page its month_vip books.
 */
@RunWith(RobolectricTestRunner.class)
public class BookstoreHeadsTest {
    private static final Map<String, String> BOOKS = new LinkedHashMap<>();

    static {
        BOOKS.put("1001", "青石巷的雨");
        BOOKS.put("1002", "北窗纸鸢");
        BOOKS.put("1003", "山中答问");
    }

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** A new account shelves the book, then the home opens on the bookstore and the head is tapped. */
    private static Activity tapHead(String shelved, int head) throws Exception {
        AccountTestSupport.newAccount("书城测试");
        assertTrue(ApiFactory.create(ApiService.class).addBookshelf(UserSession.getUserId(), UserSession.computeSign(),
                shelved, "0", "1").execute().body().isFlag());
        HomeActivity home = AccountTestSupport.openHome();
        AccountTestSupport.tap(home.findViewById(head));
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity activity = AccountTestSupport.openResolved(started);
        AccountTestSupport.drainRequests();
        return activity;
    }

    /** The given books, most readers (users who shelved them, as the book details count them) first. */
    private static List<String> byReaders(String... ids) throws Exception {
        Map<String, Integer> readers = new LinkedHashMap<>();
        for (String id : ids) {
            readers.put(id, Integer.parseInt(ApiFactory.create(ApiService.class).getBookInfo(UserSession.getUserId(),
                    UserSession.computeSign(), id, "1", "1").execute().body().getContent().getData().getRead_num()));
        }
        List<String> names = new ArrayList<>();
        for (String id : ids) names.add(BOOKS.get(id));
        names.sort(Comparator.comparing((String name) -> -readers.get(idOf(name))));
        return names;
    }

    private static String idOf(String name) {
        for (Map.Entry<String, String> book : BOOKS.entrySet()) if (book.getValue().equals(name)) return book.getKey();
        return null;
    }

    /** The seeded books' names the view shows, in layout order, after the next frame is drawn. */
    private static List<String> shownBooks(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return shownBooks(view, new ArrayList<>());
    }

    private static List<String> shownBooks(View view, List<String> into) {
        if (view instanceof TextView && BOOKS.containsValue(((TextView) view).getText().toString())) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownBooks(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void rankHeadListsTheBooksByReaders() throws Exception {
        Activity rank = tapHead("1003", R.id.tv_rank);
        assertEquals(BookRankDetailActivity.class, rank.getClass());
        Fragment day = ((FragmentActivity) rank).getSupportFragmentManager().getFragments().get(0);
        assertTrue(day instanceof BookRankDetailFragment);
        List<String> expected = byReaders("1001", "1002", "1003");
        Field rows = BaseListFragment.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        List<String> listed = new ArrayList<>();
        // a first page of 10, these three first (the other books, 1201 and on, have no readers)
        AccountTestSupport.await("the day rank", () -> ((List<?>) rows.get(day)).size() == 10);
        for (Object row : (List<?>) rows.get(day)) listed.add(((BookRankDetailInfo) row).getBook_name());
        assertEquals(expected, listed.subList(0, 3));
        assertEquals(expected.get(0), shownBooks(day.getView()).get(0));
    }

    @Test
    public void monthHeadShowsTheMonthlyBooks() throws Exception {
        Activity month = tapHead("1003", R.id.tv_month);
        assertEquals(MonthActivity.class, month.getClass());
        View library = month.findViewById(R.id.item_fourth_recommend);
        AccountTestSupport.await("the monthly library", () -> shownBooks(library).size() == 2);
        assertEquals(Arrays.asList("青石巷的雨", "山中答问"), shownBooks(library));
        BaseBindingAdapter ranking = (BaseBindingAdapter) ((RecyclerView) month.findViewById(R.id.item_first_bookrecommend)
                .findViewById(R.id.recycler_view)).getAdapter();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < ranking.getItemCount(); i++) listed.add(((BookRecommendInfo) ranking.getItem(i)).getBook_name());
        assertEquals(byReaders("1001", "1003"), listed);
    }
}
