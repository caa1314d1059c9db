package com.hw.cbread.reading.view;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.db.BookMarkDao;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The reading screen keeps the place: leaving it saves where the page on screen starts into the
 * reading history, a bookmark set from the menu goes into the bookmark table, and the book
 * opened again from the shelf comes back on the same page with its bookmark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeepPlaceTest {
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

    private ActivityController<BookReadActivity> openFromShelf(ReadInfo readInfo) {
        ReadingManager.openFromBookShelf(shelf, readInfo, null);
        return ReadingTestSupport.readerController(shadowOf(shelf).getNextStartedActivity());
    }

    @Test
    public void placeAndBookmarkAreSavedAndComeBack() throws Exception {
        ActivityController<BookReadActivity> first = openFromShelf(ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101));
        final BookReadActivity reader = first.get();
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        ReadingTestSupport.pages(reader).turnPageNext();
        ReadingTestSupport.await("the second page on screen", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return ReadingTestSupport.shownPlace(reader).getIndex() > 0;
            }
        });
        ChapterLocation place = ReadingTestSupport.shownPlace(reader);
        final int index = place.getIndex();
        String text = place.getLineText();

        reader.showReadMenu(true);
        ViewGroup bookMenus = (ViewGroup) reader.findViewById(R.id.loBookMenus);
        bookMenus.getChildAt(0).performClick();
        SparseArray<ReadInfo> marks = new BookMarkDao(app).queryBookmarks(BOOK);
        assertEquals(1, marks.size());
        assertEquals(100101, marks.valueAt(0).getChapter_id());
        assertEquals(index, marks.valueAt(0).getStart_word());

        first.pause().stop().destroy();
        BookData history = new TextHistoryDao(app).getTextHistoryInfo(String.valueOf(BOOK));
        assertEquals(100101, history.getLast_read_chapter_id());
        assertEquals(index, history.getStart_word());

        final BookReadActivity reopened = openFromShelf(ReadingTestSupport.shelfReadInfo(history)).get();
        ReadingTestSupport.await("the saved page on screen again", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                ChapterLocation shown = ReadingTestSupport.shownPlace(reopened);
                return shown != null && shown.getChapterId() == 100101 && shown.getIndex() == index;
            }
        });
        assertEquals(text, ReadingTestSupport.shownPlace(reopened).getLineText());
        assertTrue(reopened.getPageController().isExistBookMark());
        assertEquals(index, reopened.getPageController().getBookMark().markItems.valueAt(0).getStart_word());
    }
}
