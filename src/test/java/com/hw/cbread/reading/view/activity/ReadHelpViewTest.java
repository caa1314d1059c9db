package com.hw.cbread.reading.view.activity;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.service.ChapterListService;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.db.BookMarkDao;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.page.BasePageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's catalog (the reading menu's directory button): the book's chapters, fetched by the
 * chapter-list service the opening starts, and the bookmark added through the menu; a tapped
 * chapter opens at its start, the tapped bookmark at its place; a selected bookmark is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadHelpViewTest {
    private BookReadActivity reader;
    private View page;

    @Before
    public void setUp() {
        ReadingTestSupport.signInPastGuide();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void openCatalog() throws InterruptedException {
        tap(page.getWidth() / 2f, page.getHeight() / 2f);
        reader.findViewById(R.id.tv_reading_menu_list).performClick();
        ReadingTestSupport.await("the catalog shown", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return reader.getCurScreen() == 0
                        && ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0).getScrollX() == 0;
            }
        });
    }

    private static void collectLists(View view, List<ListView> lists) {
        if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The chapter list, then the bookmark list, laid out as the catalog shows them. */
    private List<ListView> catalogLists() {
        View content = reader.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        List<ListView> lists = new ArrayList<ListView>();
        collectLists(content, lists);
        return lists;
    }

    private void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the book as the bookshelf does, its chapter list fetched as the opening asks. */
    private void openBook() throws Exception {
        final Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
        ReadingManager.openDefault(shelf, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101), null);
        Intent started = ReadingTestSupport.nextStarted(shelf);
        Intent listService = shadowOf(shelf.getApplication()).getNextStartedService();
        assertEquals(ChapterListService.class.getName(), listService.getComponent().getClassName());
        Robolectric.buildService(ChapterListService.class, listService).create().startCommand(0, 1);
        reader = ReadingTestSupport.openReader(started);
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        ViewGroup pages = ReadingTestSupport.pages(reader);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof BasePageView) page = pages.getChildAt(i);
        }
    }

    @Test
    public void listsChaptersAndTheBookmarkAndOpensEach() throws Exception {
        openBook();
        final int first = ReadingTestSupport.shownPlace(reader).getIndex();
        tap(page.getWidth() * 5 / 6f, page.getHeight() / 2f);
        ReadingTestSupport.await("the page turned", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return ReadingTestSupport.shownPlace(reader).getIndex() != first;
            }
        });
        ChapterLocation marked = ReadingTestSupport.shownPlace(reader);
        tap(page.getWidth() / 2f, page.getHeight() / 2f);
        ((ViewGroup) reader.findViewById(R.id.loBookMenus)).getChildAt(0).performClick();

        openCatalog();
        final List<ListView> lists = catalogLists();
        ReadingTestSupport.await("the chapters listed", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return lists.get(0).getAdapter().getCount() == 4;
            }
        });
        assertEquals("第二章 灯下的人", ((ChapterInfo) lists.get(0).getAdapter().getItem(1)).getChapter_name());
        ListView marks = lists.get(1);
        assertEquals(1, marks.getAdapter().getCount());
        View mark = marks.getAdapter().getView(0, null, marks);
        assertTrue(marked.getLineText().startsWith(((TextView) mark.findViewById(R.id.info)).getText().toString()));

        tapRow(lists.get(0), 1);
        ReadingTestSupport.awaitChapterShown(reader, 100102);
        assertEquals(1, reader.getCurScreen());
        assertEquals(0, ReadingTestSupport.shownPlace(reader).getIndex());

        openCatalog();
        tapRow(catalogLists().get(1), 0);
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        assertEquals(marked.getIndex(), ReadingTestSupport.shownPlace(reader).getIndex());
        assertEquals(1, reader.getCurScreen());
    }

    @Test
    public void deletesTheSelectedBookmark() throws Exception {
        openBook();
        tap(page.getWidth() / 2f, page.getHeight() / 2f);
        ((ViewGroup) reader.findViewById(R.id.loBookMenus)).getChildAt(0).performClick();
        openCatalog();
        ListView marks = catalogLists().get(1);
        marks.getChildAt(0).findViewById(R.id.issel).performClick();
        View delete = reader.findViewById(R.id.groupthree);
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        delete.performClick();
        assertEquals(0, marks.getAdapter().getCount());
        assertEquals(0, new BookMarkDao(reader).queryBookmarks(BOOK).size());
    }
}
