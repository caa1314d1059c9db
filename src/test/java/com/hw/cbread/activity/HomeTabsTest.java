package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.entity.RBookshelfEntity;
import com.hw.cbread.fragment.BookShelfFragment;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The home screen as SplashActivity opens it, against the backend stand-in: the tab it starts on,
 * what each tab shows, deleting a book from the shelf, and leaving with two presses of back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    /** A book put on the signed-in user's shelf the way the reader does it (client/add_bookshelf). */
    private static void addToShelf(String bookId) throws Exception {
        assertTrue(ApiFactory.create(ApiService.class).addBookshelf(UserSession.getUserId(), UserSession.computeSign(),
                bookId, "0", "1").execute().body().isFlag());
    }

    private static boolean checked(HomeActivity home, int tab) {
        return ((RadioButton) home.findViewById(tab)).isChecked();
    }

    private static View openTab(HomeActivity home, int tab) throws Exception {
        home.findViewById(tab).performClick();
        AccountTestSupport.drainRequests();
        return home.findViewById(R.id.loContent);
    }

    /** The seeded reader who chose the bookshelf ("go_to" 书架) and has two unread messages. */
    @Test
    public void opensOnTheChosenTabAndEachTabShowsItsContent() throws Exception {
        UserSession.setUserId("10002");
        UserSession.setUserSignKey("a1b2c3d4e5f60002");
        addToShelf("1002");
        HomeActivity home = AccountTestSupport.openHome();

        assertTrue(checked(home, R.id.rbBookshelf));
        AccountTestSupport.assertShows(home.findViewById(R.id.loContent), "北窗纸鸢");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_message_sign).getVisibility());

        AccountTestSupport.assertShows(openTab(home, R.id.rbBookstore), "主编力荐", "全本特惠", "北窗纸鸢");
        AccountTestSupport.assertShows(openTab(home, R.id.rbCategory), "都市言情", "2本书籍", "历史军事");
        AccountTestSupport.assertShows(openTab(home, R.id.rbWorld), "雨天读的书", "山居笔记");
        AccountTestSupport.assertShows(openTab(home, R.id.rbMine), "reader02", "ID：10002", "2");
    }

    /** The mine and discover tabs' entries show their words on a 480x800 screen, each opening its screen. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void mineAndDiscoverEntriesShowTheirWordsAndOpenTheirScreens() throws Exception {
        UserSession.setUserId("10003");
        UserSession.setUserSignKey("a1b2c3d4e5f60003");
        UserSession.setUserFlag("1");
        HomeActivity home = AccountTestSupport.homeOn(R.id.rbMine);
        String[] entries = {"个人资料", "cbread_edit_userinfo", "包月", "cbread_mine_month", "我的消息", "cbread_mine_message",
                "创作", "cbread_creation", "书城任务", "cbread_webview", "阅读偏好", "cbread_preference"};
        for (int i = 0; i < entries.length; i += 2) {
            assertEquals(entries[i], "android.intent.action." + entries[i + 1], AccountTestSupport.tapRow(home, entries[i]).getAction());
        }
        openTab(home, R.id.rbWorld);
        entries = new String[]{"影视", "cbread_film", "遇书", "cbread_meetbook", "漫画专区", "cbread_cartoon_area",
                "播音专区", "cbread_voice_channel", "更多书单", "bookcollectmore"};
        for (int i = 0; i < entries.length; i += 2) {
            assertEquals(entries[i], "android.intent.action." + entries[i + 1], AccountTestSupport.tapRow(home, entries[i]).getAction());
        }
    }

    /** A new account ("go_to" empty) starts on the bookstore; its shelf holds what it added, both books on a 480x800 screen under the shelf's head. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void editModeDeletesABookAndBackLeavesEditMode() throws Exception {
        AccountTestSupport.newAccount("书架测试");
        addToShelf("1001");
        addToShelf("1003");
        HomeActivity home = AccountTestSupport.openHome();
        assertTrue(checked(home, R.id.rbBookstore));

        View shelf = openTab(home, R.id.rbBookshelf);
        BookShelfFragment fragment = (BookShelfFragment) home.getSupportFragmentManager().findFragmentById(R.id.loContent);
        AccountTestSupport.assertShows(shelf, "青石巷的雨", "山中答问");
        View book = AccountTestSupport.shown(shelf, "山中答问");
        while (!(book.getTag() instanceof BookData)) book = (View) book.getParent();
        assertTrue(book.performLongClick());
        assertTrue(fragment.isEditMode);

        View delete = null;
        ViewGroup root = (ViewGroup) home.findViewById(R.id.loContent).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.ry_delete) delete = root.getChildAt(i);
        }
        assertTrue(delete.isShown());
        delete.performClick();
        AccountTestSupport.drainRequests();

        assertNull(AccountTestSupport.shown(shelf, "山中答问"));
        AccountTestSupport.assertShows(shelf, "青石巷的雨");
        assertNull(new TextHistoryDao(home).getTextHistoryInfo("1003"));
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("user_sign", UserSession.computeSign());
        params.put("devos", "1");
        RBookshelfEntity onServer = ApiFactory.create(ApiService.class).getBookshelf(params).execute().body().getContent();
        assertEquals(1, onServer.getData().size());
        assertEquals(1001, onServer.getData().get(0).getBook_id());

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(fragment.isEditMode);
        assertFalse(delete.isShown());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(home.isFinishing());
    }

    /** The shelf's sync stores a book whose latest chapter has no name yet, and stores it again on each later sync. */
    @Test
    public void aShelfBookWithoutALatestChapterNameIsStoredOnEverySync() {
        BookData book = new BookData();
        book.setBook_id(1003);
        book.setBook_name("山中答问");
        book.setLast_update_chapter_name(null);
        TextHistoryDao dao = new TextHistoryDao(RuntimeEnvironment.getApplication());
        for (int sync = 0; sync < 3; sync++) {
            dao.addBookListInfo(Collections.singletonList(book));
        }
        assertEquals("山中答问", dao.getTextHistoryInfo("1003").getBook_name());
    }

    /** The shelf's sync reads each book's record; an update date in another pattern counts as none. */
    @Test
    public void aShelfBookWhoseUpdateDateIsInAnotherPatternCountsAsNotUpdated() {
        BookData book = new BookData();
        book.setBook_id(1002);
        book.setLast_update_chapter_date("2024-04-18");
        assertEquals(0L, (long) book.getBookStr().getAsLong(TextHistoryDao.LAST_UPDATE_CHAPTER_DATE));
    }

    private static final class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        AccountTestSupport.newVisitor();
        HomeActivity home = AccountTestSupport.openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        String tips = home.getString(R.string.exit_tips);

        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(tips, ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100);
        ShadowToast.reset();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(tips, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back within two seconds did not exit");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
