package com.hw.cbread.reading.manager;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.service.ChapterListService;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Opening a shelved book the way the bookshelf does (ReadingManager.openDefault), against the
 * backend stand-in: the book's type decides the reader, the book goes on the shelf (the reading
 * history), the chapter list is fetched into the chapter table, the reading screen gets the
 * ReadInfo and shows the chapter, which it caches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenBookTest {
    private Application app;
    private Activity shelf;

    @Before
    public void setUp() {
        app = ReadingTestSupport.signIn();
        shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void openDefaultFetchesTheListHandsOnTheReadInfoAndShowsTheChapter() throws Exception {
        ReadingManager.openDefault(shelf, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100102), null);

        Intent started = ReadingTestSupport.nextStarted(shelf);
        assertEquals(BookReadActivity.class.getName(), started.getComponent().getClassName());
        ReadInfo handedOn = new Gson().fromJson(started.getStringExtra(ReadingManager.READ_INFO), ReadInfo.class);
        assertEquals(BOOK, handedOn.getBook_id());
        assertEquals(100102, handedOn.getChapter_id());
        assertEquals(2, handedOn.getRead_flag());
        assertNotNull(started.getSerializableExtra(ReadingManager.MENU_LIST));
        BookData shelved = new TextHistoryDao(app).getTextHistoryInfo(String.valueOf(BOOK));
        assertEquals(BOOK_NAME, shelved.getBook_name());

        Intent listService = shadowOf(app).getNextStartedService();
        assertEquals(ChapterListService.class.getName(), listService.getComponent().getClassName());
        Robolectric.buildService(ChapterListService.class, listService).create().startCommand(0, 1);
        final ChapterListDao chapters = new ChapterListDao(app);
        ReadingTestSupport.await("the chapter list stored", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return chapters.findByBookId(String.valueOf(BOOK)).size() == 4;
            }
        });
        List<ChapterInfo> list = chapters.findByBookId(String.valueOf(BOOK));
        assertEquals("第一章 老宅", list.get(0).getChapter_name());
        assertEquals(3, list.get(2).getSortid());
        assertEquals(1, list.get(2).getIs_vip());
        assertEquals(12, list.get(2).getPrice());

        BookReadActivity reader = ReadingTestSupport.openReader(started);
        ReadingTestSupport.awaitChapterShown(reader, 100102);
        assertTrue(ReadingTestSupport.shownPlace(reader).getLineText().replace("\n", "").contains("说话的是一位穿靛蓝布衫的老人"));
        assertTrue(ChapterCache.isChapterCached(reader, BOOK, 100102));
        ChapterInfo probe = new ChapterInfo();
        probe.setBook_id(BOOK);
        probe.setChapter_id(100102);
        ChapterInfo cached = ChapterCache.loadChapter(reader, probe);
        assertEquals("第二章 灯下的人", cached.getChapter_name());
        assertTrue(cached.getChapter_content().contains("梅花模样的小银片"));
    }

    @Test
    public void theListServiceFetchesASecondBookFromItsFirstChapter() throws Exception {
        ServiceController<ChapterListService> service = Robolectric.buildService(ChapterListService.class,
                new Intent(app, ChapterListService.class).putExtra("bookid", BOOK)).create().startCommand(0, 1);
        final ChapterListDao chapters = new ChapterListDao(app);
        ReadingTestSupport.await("the first book's list", () -> chapters.findByBookId(String.valueOf(BOOK)).size() == 4);
        service.withIntent(new Intent(app, ChapterListService.class).putExtra("bookid", 1002)).startCommand(0, 2);
        ReadingTestSupport.await("the second book's list", () -> chapters.findByBookId("1002").size() == 4);
    }
}
