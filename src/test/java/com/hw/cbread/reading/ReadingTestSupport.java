package com.hw.cbread.reading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.controller.NetReadingPageController;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.screen.ReadPageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the reader's tests share: the signed-in reader (user 10001 of the backend stand-in's seed,
 * whose sign_key the app gets at login), the set-up the application class does for the reader,
 * waiting on the main looper, and forgetting the process-wide state a test leaves.
 */
public final class ReadingTestSupport {
    public static final String USER_ID = "10001";
    public static final String SIGN_KEY = "a1b2c3d4e5f60001";
    /** 青石巷的雨: chapters 100101, 100102 free, 100103 (12 创币) and 100104 (15 创币) sold. */
    public static final int BOOK = 1001;
    public static final String BOOK_NAME = "青石巷的雨";

    public interface Condition {
        boolean met();
    }

    private ReadingTestSupport() {
    }

    /** As CBApplication and a login leave it. */
    public static Application signIn() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession.init(app);
        UserSession.setUserId(USER_ID);
        UserSession.setUserSignKey(SIGN_KEY);
        UserSession.setUserFlag("1");
        ReadingEnv.setBookCachePath("/CBBook");
        ReadingEnv.setContext(app);
        return app;
    }

    /** As signIn, with the reader's first-use guide already seen. */
    public static Application signInPastGuide() {
        Application app = signIn();
        app.getSharedPreferences("CBREAD", Context.MODE_PRIVATE).edit().putBoolean("first_use_bookread", true).commit();
        return app;
    }

    /** Waits for the screen the given one starts, and hands on its intent. */
    public static Intent nextStarted(final Activity from) throws InterruptedException {
        final Intent[] started = new Intent[1];
        await("a screen started", new Condition() {
            @Override
            public boolean met() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * What the home screen does for the reader before any book opens (HomeActivity.initData): the
     * settings store, the screen's metrics, then the saved settings.
     */
    public static void prepareReader(Activity home) {
        ReadingSettings.getInstance().init(home);
        ReaderConfig.initDisplay(home);
        ReadingSettings.getInstance().loadSettings();
    }

    /**
     * Runs the main looper (where Retrofit answers), its clock keeping pace with the real one so
     * the page-turn animation moves on, until the condition holds.
     */
    public static void await(String what, Condition condition) throws InterruptedException {
        // The budget counts sleeps (at least 20 real seconds): Robolectric's clock, which System's
        // time follows here, moves with the looper, not with the wait.
        boolean met = condition.met();
        for (int i = 0; i < 1000 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            met = condition.met();
        }
        assertTrue(what, met);
    }

    /** The ReadInfo the bookshelf builds for a shelved book (BookShelfFragment.buildReadInfo). */
    public static ReadInfo shelfReadInfo(int bookId, String bookName, int chapterId) {
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(bookId);
        readInfo.setBook_name(bookName);
        readInfo.setChapter_id(chapterId);
        readInfo.setStart_word(0);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        return readInfo;
    }

    /** The same, for a book the shelf holds (a row of the reading history). */
    public static ReadInfo shelfReadInfo(BookData bookdata) {
        ReadInfo readInfo = shelfReadInfo(bookdata.getBook_id(), bookdata.getBook_name(),
                bookdata.getLast_read_chapter_id());
        readInfo.setCover_url(bookdata.getCover_url());
        readInfo.setStart_word(bookdata.getStart_word());
        readInfo.setLast_update_chapter_id(bookdata.getLast_update_chapter_id());
        return readInfo;
    }

    public static BookReadActivity openReader(Intent intent) {
        return readerController(intent).get();
    }

    public static ActivityController<BookReadActivity> readerController(Intent intent) {
        return Robolectric.buildActivity(BookReadActivity.class, intent).setup();
    }

    /** The page view the reading screen shows, or null before its first chapter came. */
    public static ReadPageView pages(BookReadActivity reader) {
        return reader.getPageController() == null ? null : reader.getPageController().getReadingView();
    }

    /** Where the page on screen starts, or null while no page is shown. */
    public static ChapterLocation shownPlace(BookReadActivity reader) {
        ReadPageView view = pages(reader);
        return view == null ? null : view.getBookSegment();
    }

    public static void awaitChapterShown(final BookReadActivity reader, final int chapterId)
            throws InterruptedException {
        final ChapterLocation[] place = new ChapterLocation[1];
        try {
            await("chapter " + chapterId + " on screen", new Condition() {
                @Override
                public boolean met() {
                    place[0] = shownPlace(reader);
                    return place[0] != null && place[0].getChapterId() == chapterId;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: "
                    + (place[0] == null ? "nothing" : place[0].getChapterId() + " " + place[0].getLineText()));
        }
    }

    /** The process-wide state the reader keeps in statics, which must not reach the next test. */
    public static void forgetProcessState() throws Exception {
        setStatic(DatabaseManager.class, "instance", null);
        setStatic(ReadingSettings.class, "instance", null);
        setStatic(ChapterCache.class, "storageRoot", null);
        setStatic(NetReadingPageController.class, "preloadedChapterCount", 0);
        setStatic(ReadPageView.class, "sInstance", null);
        setStatic(BookReadActivity.class, "instance", null);
        setStatic(ReaderConfig.class, "displayInitialized", false);
        ReaderConfig.pageMode = "水平滑屏";
        ReaderConfig.readerMode = 2;
        ReaderConfig.pageAnimationIndex = 1;
        ReaderConfig.setFontSize(24);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
