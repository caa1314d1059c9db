package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.banner.BannerFragment;
import com.hw.cbread.category.activity.BookDepositoryActivity;
import com.hw.cbread.category.activity.BookTypeDetailActivity;
import com.hw.cbread.category.activity.FilmActivity;
import com.hw.cbread.category.activity.FilmMoreAcitivty;
import com.hw.cbread.category.activity.FreeBookActivity;
import com.hw.cbread.category.activity.FullChannelActivity;
import com.hw.cbread.category.activity.RecommendManChannelActivity;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.fragment.BaseListFragment;
import com.hw.cbread.comment.widgets.recyclerview.RefreshRecyclerView;
import com.hw.cbread.lib.entity.CommonBookInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/**
 * The category screens as the app starts them, against the backend stand-in: the book depository
 * from the monthly library, a category's books from the categories tab and from a channel, the men's
 * and women's channels and the free books from the bookstore's heads, the finished books from a
 * channel's block and the films from the discover tab; each opens a book's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** A new account's home, on the given tab. */
    private static HomeActivity homeOn(int tab) throws Exception {
        AccountTestSupport.newAccount("分类测试");
        return AccountTestSupport.homeOn(tab);
    }

    /** Taps the view showing the text under root, and opens the screen the tap started. */
    private static Activity tapAndOpen(Activity screen, View root, String text) throws Exception {
        AccountTestSupport.assertShows(root, text);
        ReadingScreensSupport.tap(AccountTestSupport.shown(root, text));
        return open(shadowOf(screen).getNextStartedActivity());
    }

    private static Activity open(Intent started) throws Exception {
        assertNotNull("nothing started", started);
        Activity activity = AccountTestSupport.openResolved(started);
        AccountTestSupport.drainRequests();
        return activity;
    }

    private static View content(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The names of the rows a list screen or list fragment holds. */
    private static List<String> rows(Object screen) throws Exception {
        Field field = (screen instanceof Fragment ? BaseListFragment.class : BaseRecyclerViewActivity.class)
                .getDeclaredField("dataList");
        field.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object row : new ArrayList<>((List<?>) field.get(screen))) names.add(((CommonBookInfo) row).getBook_name());
        return names;
    }

    private static void awaitRows(Object screen, String... names) throws Exception {
        List<String> expected = Arrays.asList(names);
        try {
            AccountTestSupport.await("the rows " + expected, () -> rows(screen).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rows(screen));
        }
    }

    private static void select(Activity screen, int tabs, int position) throws Exception {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(position).select();
        AccountTestSupport.drainRequests();
    }

    /** The tap on the first row of a list opens the book's page with its id. */
    private static void firstRowOpensBook(Activity screen, String name, String bookId) throws Exception {
        AccountTestSupport.assertShows(content(screen), name);
        ReadingScreensSupport.tap(AccountTestSupport.shown(content(screen), name));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_bookdetail", started.getAction());
        assertEquals(bookId, started.getStringExtra("bookid"));
    }

    @Test
    public void depositoryFromTheMonthlyLibraryFiltersByKindChannelAndWords() throws Exception {
        AccountTestSupport.newAccount("书库测试");
        Activity month = open(new Intent("android.intent.action.cbread_month"));
        Activity depository = tapAndOpen(month, content(month), "进入包月书库");
        assertEquals(BookDepositoryActivity.class, depository.getClass());
        AccountTestSupport.await("the monthly books once", () -> rows(depository).size() == 2);
        AccountTestSupport.drainRequests();
        assertEquals(2, rows(depository).size());
        select(depository, R.id.tab_layout_tips2, 2);
        awaitRows(depository, "青石巷的雨", "山中答问");
        select(depository, R.id.tab_layout_tips1, 1);
        awaitRows(depository, "山中答问");
        select(depository, R.id.tab_layout_tips1, 0);
        select(depository, R.id.tab_layout_girl, 2);
        awaitRows(depository, "青石巷的雨", "北窗纸鸢");
        firstRowOpensBook(depository, "青石巷的雨", "1001");
    }

    @Test
    public void depositoryPagesTheChosenListPastItsFirstTen() throws Exception {
        AccountTestSupport.newAccount("书库测试");
        Activity month = open(new Intent("android.intent.action.cbread_month"));
        Activity depository = tapAndOpen(month, content(month), "进入包月书库");
        select(depository, R.id.tab_layout_tips1, 0);
        select(depository, R.id.tab_layout_girl, 3);
        AccountTestSupport.await("the first ten of 幻想言情", () -> rows(depository).size() == 10);
        // Scrolled to the end, the list asks for the next page of the same choice (all kinds).
        View list = depository.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 100000);
        AccountTestSupport.await("the eleventh book", () -> rows(depository).size() == 11);
        assertEquals("琉璃长街", rows(depository).get(10));
    }

    @Test
    public void depositoryTakesOneOfTheMenAndWomenRows() throws Exception {
        AccountTestSupport.newAccount("书库测试");
        Activity month = open(new Intent("android.intent.action.cbread_month"));
        Activity depository = tapAndOpen(month, content(month), "进入包月书库");
        select(depository, R.id.tab_layout_tips2, 2);
        select(depository, R.id.tab_layout_girl, 1);
        awaitRows(depository, "山中答问");
        select(depository, R.id.tab_layout_boy, 1);
        assertEquals("男频女频为单选项，不允许多选，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) depository.findViewById(R.id.tab_layout_boy)).getSelectedTabPosition());
        awaitRows(depository, "山中答问");
    }

    @Test
    public void categoryFromTheCategoriesTabPagesItsBooks() throws Exception {
        HomeActivity home = homeOn(R.id.rbCategory);
        Activity category = tapAndOpen(home, home.findViewById(R.id.loContent), "都市言情");
        assertEquals(BookTypeDetailActivity.class, category.getClass());
        select(category, R.id.tab_layout_update, 2);
        awaitRows(category, "青石巷的雨", "北窗纸鸢");
        select(category, R.id.tab_layout_pay, 2);
        awaitRows(category, "青石巷的雨", "北窗纸鸢");
        select(category, R.id.tab_layout_pay, 1);
        AccountTestSupport.await("no free book", () -> rows(category).isEmpty());
        select(category, R.id.tab_layout_pay, 0);
        awaitRows(category, "青石巷的雨", "北窗纸鸢");
        // Scrolling to the end asks for the next page, which the two books don't fill.
        Field more = RefreshRecyclerView.class.getDeclaredField("onLoadMoreListener");
        more.setAccessible(true);
        ((RefreshRecyclerView.OnLoadMoreListener) more.get(category.findViewById(R.id.recyclerview))).onLoadMore();
        AccountTestSupport.drainRequests();
        awaitRows(category, "青石巷的雨", "北窗纸鸢");
        firstRowOpensBook(category, "青石巷的雨", "1001");
    }

    @Test
    public void menChannelShowsItsBannerAndBlocksAndOpensItsCategories() throws Exception {
        HomeActivity home = homeOn(R.id.rbBookstore);
        home.findViewById(R.id.tv_boychannel).performClick();
        Activity channel = open(shadowOf(home).getNextStartedActivity());
        assertEquals(RecommendManChannelActivity.class, channel.getClass());
        AccountTestSupport.assertShows(content(channel), "男频", "男生热读", "主编推荐", "男生免费", "陈半溪", "男生完本", "山中答问");
        BannerFragment banner = (BannerFragment) ((FragmentActivity) channel).getSupportFragmentManager()
                .findFragmentById(R.id.bannerfragment);
        banner.onItemClick(0);
        Intent started = shadowOf(channel).getNextStartedActivity();
        assertEquals("1001", started.getStringExtra("bookid"));
        Activity author = tapAndOpen(channel, channel.findViewById(R.id.item_four_bookrecommend), "陈半溪");
        assertEquals(AuthorDetailActivty.class, author.getClass());
        awaitRows(author, "山中答问");
        Activity history = tapAndOpen(channel, channel.findViewById(R.id.recyclerview), "历史军事");
        assertEquals(BookTypeDetailActivity.class, history.getClass());
        awaitRows(history, "山中答问");
    }

    @Test
    public void womenChannelShowsItsBooksAndItsFinishedBooksByChannel() throws Exception {
        HomeActivity home = homeOn(R.id.rbBookstore);
        home.findViewById(R.id.tv_girlchannel).performClick();
        Activity channel = open(shadowOf(home).getNextStartedActivity());
        AccountTestSupport.assertShows(content(channel), "女频", "女生热读", "北窗纸鸢", "女生完本");
        Activity finished = tapAndOpen(channel, channel.findViewById(R.id.fifth_recommend), "更多");
        assertEquals(FullChannelActivity.class, finished.getClass());
        List<Fragment> tabs = ((FragmentActivity) finished).getSupportFragmentManager().getFragments();
        AccountTestSupport.await("both channels", () -> tabs.size() == 2);
        // Most readers first: other tests may have shelved either.
        List<String> women = Arrays.asList("北窗纸鸢", "山中答问");
        AccountTestSupport.await("the women's finished books", () -> rows(tabs.get(0)).size() == 2
                && rows(tabs.get(0)).containsAll(women));
        select(finished, R.id.tab_layout, 1);
        awaitRows(tabs.get(1), "山中答问");
    }

    @Test
    public void freeBooksCountDownToMidnightAndOpenTheirBooks() throws Exception {
        HomeActivity home = homeOn(R.id.rbBookstore);
        home.findViewById(R.id.tv_endbook).performClick();
        Activity free = open(shadowOf(home).getNextStartedActivity());
        assertEquals(FreeBookActivity.class, free.getClass());
        View countdownBlock = free.findViewById(R.id.fifth_recommend);
        AccountTestSupport.assertShows(countdownBlock, "限时免费", "山中答问");
        CountdownView countdown = (CountdownView) countdownBlock.findViewById(R.id.cv_third_recommend);
        long left = countdown.getRemainTime();
        assertTrue("left " + left, left > 0 && left <= 24 * 3600 * 1000L);
        AccountTestSupport.assertShows(content(free), "免费热读", "男生免费", "女生免费");
        firstRowOpensBook(free, "山中答问", "1003");
    }

    @Test
    public void filmsFromTheDiscoverTabAndTheirMorePages() throws Exception {
        HomeActivity home = homeOn(R.id.rbWorld);
        home.findViewById(R.id.loContent).findViewById(R.id.ly_film).performClick();
        Activity films = open(shadowOf(home).getNextStartedActivity());
        assertEquals(FilmActivity.class, films.getClass());
        AccountTestSupport.assertShows(content(films), "影视", "影视热榜", "热映改编", "即将上映");
        BannerFragment banner = (BannerFragment) ((FragmentActivity) films).getSupportFragmentManager()
                .findFragmentById(R.id.bannerfragment);
        assertEquals(13, banner.getArguments().getParcelableArrayList("BANNER_KEY").size());
        Activity showing = tapAndOpen(films, films.findViewById(R.id.item_first_bookrecommend), "更多");
        assertEquals(FilmMoreAcitivty.class, showing.getClass());
        AccountTestSupport.assertShows(content(showing), "热映改编");
        awaitRows(showing, "青石巷的雨", "山中答问");
        firstRowOpensBook(showing, "青石巷的雨", "1001");
        BaseRecyclerViewActivity<?, ?> coming = (BaseRecyclerViewActivity<?, ?>) tapAndOpen(films, films.findViewById(R.id.fifth_recommend), "更多");
        assertEquals("北窗纸鸢", ((CommonBookInfo) BookPageSupport.awaitRows(coming, 10).get(0)).getBook_name());
        BookPageSupport.scrollToEnd(coming);
        AccountTestSupport.await("the eleventh film's book", () -> coming.getItemHolder().getItemCount() == 11);
        assertEquals("竹溪小筑", ((CommonBookInfo) coming.getItemHolder().getItem(10)).getBook_name());
    }

    /** The older channel page, which nothing in the app starts, shows the men's channel by its type. */
    @Test
    public void olderChannelPageListsItsChannelsBooks() throws Exception {
        AccountTestSupport.newAccount("频道测试");
        Activity channel = AccountTestSupport.openResolved(new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), ChannelActivity_.class).putExtra("channeltype", "2"));
        AccountTestSupport.assertShows(content(channel), "男频", "青石巷的雨");
        firstRowOpensBook(channel, "青石巷的雨", "1001");
    }

    /** The older women's channel page, which nothing in the app starts, shows the channel's blocks. */
    @Test
    public void olderWomenChannelPageShowsItsBlocks() throws Exception {
        AccountTestSupport.newAccount("频道测试");
        Activity channel = AccountTestSupport.openResolved(new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), RecommendWomanActivity_.class));
        AccountTestSupport.assertShows(content(channel), "女频", "古代言情", "林晚舟", "苏既白");
        AccountTestSupport.assertShows(channel.findViewById(R.id.ly_fifthbook1), "北窗纸鸢");
        ReadingScreensSupport.tap(channel.findViewById(R.id.tv_fifthbookname1));
        Intent started = shadowOf(channel).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1002", started.getStringExtra("bookid"));
    }

    /** The older women's channel page shows its change and more rows by their words; more opens the free books. */
    @Test
    public void olderWomenChannelPageOpensTheFreeBooksByItsMoreRow() throws Exception {
        AccountTestSupport.newAccount("频道测试");
        Activity channel = AccountTestSupport.openResolved(new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), RecommendWomanActivity_.class));
        AccountTestSupport.assertShows(content(channel), "北窗纸鸢", "换一换", "更多");
        Intent started = AccountTestSupport.tapRow(channel, "更多");
        assertEquals(FreeBookActivity.class.getName(), started.getComponent().getClassName());
    }
}
