package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.hw.cbread.R;
import com.hw.cbread.activitys.CBreadStartActivity;
import com.hw.cbread.activitys.OpenWebViewActivity;
import com.hw.cbread.activitys.PersonalSetAboutActivity;
import com.hw.cbread.activitys.PersonalSetActivity;
import com.hw.cbread.activitys.SystemSettingActivity;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelf.BookShelfActivity;
import com.hw.cbread.bookshelf.readbook1.BookDirectsMarksActivity;
import com.hw.cbread.bookshelf.readbook1.ReadBookActivity;
import com.hw.cbread.bookshelf.readbook1.TurnPageWidgetView;
import com.hw.cbread.bookstore.WebViewSecondActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.db.BookmarkDao2;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.model.Bookmark;
import com.hw.cbread.utils.AppUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The older version's start screen, shelf, reader and directory, as the start screen leads to
 * them, against the backend stand-in (its older chapter list comes through the HTTP proxy setting).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderShelfAndReaderTest {
    private static final String BOOK = "1001";
    private final Context app = RuntimeEnvironment.getApplication();

    /** The screens' fast-repeat guard keeps its last tap across tests, whose clocks start anew. */
    @Before
    public void forgetTheLastTap() throws Exception {
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE);
    }

    /** Signed in (the older screens read the user as LoginActivity stores it), the book on the server's shelf. */
    private void userWithShelvedBook() throws Exception {
        AccountTestSupport.startSession();
        String user = AccountTestSupport.newAccount("老读者");
        prefs().edit().putString("userid", user).commit();
        ApiFactory.create(ApiService.class).addBookshelf(user, UserSession.computeSign(), BOOK, "100101", "1").execute();
    }

    /** A tap as a person makes it: a moment after the one before (the screens drop fast repeats). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.tap(view);
    }

    /** The screen the activity started next, which must be one the manifest declares. */
    private static Intent started(Activity screen, Class<?> of) throws Exception {
        AccountTestSupport.await(of.getSimpleName() + " started", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(of.getName(), next.getComponent().getClassName());
        assertNotNull("no manifest entry answers " + next, screen.getPackageManager().resolveActivity(next, 0));
        return next;
    }

    /** The page a web view loads, fetched from the backend stand-in (the hosts file maps the name). */
    private static String fetched(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    /** The mine tab's row tapped: the page the web screen it opens loads. */
    private static String rowPage(BookShelfActivity shelf, int row) throws Exception {
        assertTrue(shelf.findViewById(row).isShown());
        tap(shelf.findViewById(row));
        WebViewSecondActivity screen = Robolectric.buildActivity(WebViewSecondActivity.class,
                started(shelf, WebViewSecondActivity.class)).setup().get();
        WebView page = ((PullToRefreshWebView) screen.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        return fetched(shadowOf(page).getLastLoadedUrl());
    }

    private BookShelfActivity openShelfFromStart() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CBreadStartActivity start = Robolectric.buildActivity(CBreadStartActivity.class).setup().get();
        return Robolectric.buildActivity(BookShelfActivity.class, started(start, BookShelfActivity.class)).setup().get();
    }

    private static GridView shelfBooks(BookShelfActivity shelf, int count) throws Exception {
        tap(shelf.findViewById(R.id.shelfTab));
        GridView grid = (GridView) shelf.findViewById(R.id.gridView);
        AccountTestSupport.await(count + " books on the shelf",
                () -> grid.getAdapter() != null && grid.getAdapter().getCount() == count);
        return grid;
    }

    private ReadBookActivity openReaderFromShelf() throws Exception {
        userWithShelvedBook();
        BookShelfActivity shelf = openShelfFromStart();
        shelfBooks(shelf, 1).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(ReadBookActivity.class, started(shelf, ReadBookActivity.class)).setup().get();
    }

    private static String page() {
        return String.join("", ReadBookActivity.pageFactory.lines);
    }

    @Test
    public void startScreenOpensTheShelfWithTheStorePageAndTheUsersBooks() throws Exception {
        userWithShelvedBook();
        BookShelfActivity shelf = openShelfFromStart();
        assertEquals(160, prefs().getInt("picWidth", 0));
        WebView store = ((PullToRefreshWebView) shelf.findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        assertTrue(shadowOf(store).getLastLoadedUrl().startsWith("https://api.novelshelf.example/index.php/index/index?"));
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.bookstorePanel).getVisibility());
        // The store page lists the store's books, the user's marked; a book's link (kept in the
        // web view) opens its comments.
        String page = fetched(shadowOf(store).getLastLoadedUrl());
        assertTrue(page, page.contains("青石巷的雨</a> 林晚舟 （在书架）") && page.contains("山中答问</a> 陈半溪<"));
        assertTrue(page, page.contains("<a href=\"http://client.reader.example/index.php/book/bookcomment/id/1002/p/1\">北窗纸鸢</a>"));
        assertTrue(fetched("http://client.reader.example/index.php/book/bookcomment/id/1002/p/2").contains("纸鸢迷 2024-05-03 08:10:00 5星"));

        GridView books = shelfBooks(shelf, 1);
        assertEquals("青石巷的雨", ((Map<?, ?>) books.getAdapter().getItem(0)).get("name"));
        books.performItemClick(null, 0, 0);
        Intent reader = started(shelf, ReadBookActivity.class);
        assertEquals(BOOK, reader.getStringExtra("bookId"));
        assertEquals("100101", reader.getStringExtra("chapterOrder"));
        assertEquals("shelf", reader.getStringExtra("isFrom"));
    }

    @Test
    public void withoutStorageTheStartScreenOnlyTellsSoAndItsButtonClosesIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        CBreadStartActivity start = Robolectric.buildActivity(CBreadStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        ((com.hw.cbread.view.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton().performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void readerShowsTheBookTurnsItsPagesKeepsABookmarkAndItsDirectoryOpensAChapter() throws Exception {
        ReadBookActivity reader = openReaderFromShelf();
        assertTrue(page(), page().startsWith("　　三月的雨总是来得悄无声息"));

        // The menu's style panel's page curl, then a tap at the right edge turns the page.
        tap(reader.findViewById(R.id.book_read_menu_group));
        tap(reader.findViewById(R.id.book_read_set_group));
        tap(reader.findViewById(R.id.book_read_turnpage_turn));
        View curl = reader.findViewById(R.id.bookpage);
        assertTrue(curl instanceof TurnPageWidgetView);
        String first = page();
        curl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
        curl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
        assertNotEquals(first, page());
        int marked = ReadBookActivity.pageFactory.bufferBegin;

        tap(reader.findViewById(R.id.book_read_menu_group));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.book_read_top_bar).getVisibility());
        tap(reader.findViewById(R.id.book_read_bookmark_button));
        List<Bookmark> marks = new BookmarkDao2(app).getMarks(BOOK);
        assertEquals(1, marks.size());
        assertEquals(marked, marks.get(0).getBegin());

        tap(reader.findViewById(R.id.book_read_menu_group));
        tap(reader.findViewById(R.id.book_read_directory_group));
        BookDirectsMarksActivity directory = Robolectric.buildActivity(BookDirectsMarksActivity.class,
                started(reader, BookDirectsMarksActivity.class)).setup().get();
        ListView chapters = (ListView) directory.findViewById(R.id.bookmark_list);
        AccountTestSupport.await("the chapter list", () -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 4);
        tap(directory.findViewById(R.id.mark_tab));
        ListView markList = (ListView) directory.findViewById(R.id.bookdirect_list);
        assertEquals(View.VISIBLE, markList.getVisibility());
        assertEquals(1, markList.getAdapter().getCount());

        tap(directory.findViewById(R.id.direct_tab));
        chapters.performItemClick(null, 1, 1);
        Intent second = started(directory, ReadBookActivity.class);
        assertEquals("100102", second.getStringExtra("chapterOrder"));
        assertEquals("direct", second.getStringExtra("isFrom"));
    }

    @Test
    public void turningPastAChaptersLastPageOpensTheNextAndAMarkedPageTakesNoSecondMark() throws Exception {
        ReadBookActivity reader = openReaderFromShelf();
        for (int i = 0; i < 2; i++) {
            tap(reader.findViewById(R.id.book_read_menu_group));
            tap(reader.findViewById(R.id.book_read_bookmark_button));
        }
        assertEquals(1, new BookmarkDao2(app).getMarks(BOOK).size());

        // The volume key turns the sliding view's pages once the menu's style panel sets it on.
        tap(reader.findViewById(R.id.book_read_menu_group));
        tap(reader.findViewById(R.id.book_read_set_group));
        tap(reader.findViewById(R.id.book_read_Voice_turnpage));
        for (int i = 0; i < 10 && "100101".equals(reader.chapterOrder); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            AccountTestSupport.drainRequests();
        }
        assertEquals("100102", reader.chapterOrder);
        assertTrue(page(), page().startsWith("　　说话的是一位穿靛蓝布衫的老人"));
    }

    @Test
    public void aVipChapterInTheDirectoryAsksAVisitorToSignIn() throws Exception {
        AccountTestSupport.startSession();
        prefs().edit().putString("userid", "").commit();
        Intent intent = new Intent(app, BookDirectsMarksActivity.class).putExtra("bookId", BOOK).putExtra("bookName", "青石巷的雨");
        BookDirectsMarksActivity directory = Robolectric.buildActivity(BookDirectsMarksActivity.class, intent).setup().get();
        ListView chapters = (ListView) directory.findViewById(R.id.bookmark_list);
        AccountTestSupport.await("the chapter list", () -> chapters.getAdapter() != null && chapters.getAdapter().getCount() == 4);
        chapters.performItemClick(null, 2, 2);
        started(directory, LoginActivity_.class);
    }

    @Test
    public void mineTabShowsTheUserAndItsSettingsRowsOpenTheirScreens() throws Exception {
        AccountTestSupport.startSession();
        BookShelfActivity shelf = openShelfFromStart();
        tap(shelf.findViewById(R.id.mineTab));
        started(shelf, LoginActivity_.class);

        String user = AccountTestSupport.newAccount("老读者");
        prefs().edit().putString("userid", user).commit();
        tap(shelf.findViewById(R.id.mineTab));
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.minePanel).getVisibility());
        assertEquals(user, ((TextView) shelf.findViewById(R.id.userIdText)).getText().toString());
        tap(shelf.findViewById(R.id.actionIcon));
        PersonalSetActivity settings = Robolectric.buildActivity(PersonalSetActivity.class,
                started(shelf, PersonalSetActivity.class)).setup().get();
        tap(settings.findViewById(R.id.rl_personal_set_about));
        started(settings, PersonalSetAboutActivity.class);
        tap(settings.findViewById(R.id.rl_personal_data));
        started(settings, SystemSettingActivity.class);

        // Signed out again, Back leaves the settings for the shelf's own tab.
        prefs().edit().putString("userid", "").commit();
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.shelfPanel).getVisibility());
    }

    @Test
    public void mineTabsRowsShowTheUsersRechargesPurchasesAndTheAmountsOnOffer() throws Exception {
        AccountTestSupport.startSession();
        UserSession.setUserId("10001");
        UserSession.setUserSignKey("a1b2c3d4e5f60001");
        prefs().edit().putString("userid", "10001").commit();
        BookShelfActivity shelf = openShelfFromStart();
        tap(shelf.findViewById(R.id.mineTab));
        String recharges = rowPage(shelf, R.id.rechargeRecordLayout);
        assertTrue(recharges, recharges.contains("书友一号的充值记录") && recharges.contains("<li>2024-05-12 10:00:00 华为支付 包月 30元</li>"));
        String purchases = rowPage(shelf, R.id.consumeRecordLayout);
        assertTrue(purchases, purchases.contains("<li>2024-05-04 20:00:00 《北窗纸鸢》 第四章 断线之后 10创币</li><li>2024-05-03 21:00:00 《青石巷的雨》"));
        assertTrue(purchases, purchases.contains("《北窗纸鸢》 全本 300创币"));
        String amounts = rowPage(shelf, R.id.rechargeLayout);
        assertTrue(amounts, amounts.contains("<li>30元 = 3000创币 送300创币</li>"));
    }

    @Test
    public void openWebScreenLoadsItsPageAndBackGoesToTheShelf() {
        Intent intent = new Intent(app, OpenWebViewActivity.class).putExtra("url", "http://api.novelshelf.example/index.php/index/index");
        OpenWebViewActivity screen = Robolectric.buildActivity(OpenWebViewActivity.class, intent).setup().get();
        WebView page = ((PullToRefreshWebView) screen.findViewById(R.id.wv_page_main)).getRefreshableView();
        assertEquals("http://api.novelshelf.example/index.php/index/index", shadowOf(page).getLastLoadedUrl());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent shelf = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookShelfActivity.class.getName(), shelf.getComponent().getClassName());
        assertEquals("readbook", shelf.getStringExtra("from"));
    }
}
