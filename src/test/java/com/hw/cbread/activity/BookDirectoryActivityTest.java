package com.hw.cbread.activity;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hw.cbread.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A book's directory, opened as the book's details open it (BookDirectoryActivity with the chapter
 * count, id, name and state), against the backend stand-in: the chapters come page by page from
 * client/chapterlist, and a tapped chapter opens in the reader at that chapter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookDirectoryActivityTest {
    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void listsTheChaptersAndOpensTheTappedOne() throws Exception {
        Intent intent = new Intent(ReadingTestSupport.signIn(), BookDirectoryActivity.class)
                .putExtra("chapterInfo", "4").putExtra("bookid", String.valueOf(BOOK))
                .putExtra("bookname", BOOK_NAME).putExtra("isfinish", false);
        final BookDirectoryActivity directory = Robolectric.buildActivity(BookDirectoryActivity.class, intent).setup().get();
        ReadingTestSupport.prepareReader(directory);
        final View content = directory.findViewById(R.id.ly_content);
        AccountTestSupport.await("the chapter list", () -> ReadingScreensSupport.findText(content, "第四章 旧信") != null);
        assertNotNull(ReadingScreensSupport.findText(content, "第一章 老宅"));
        assertNotNull(ReadingScreensSupport.findText(content, "连载"));
        assertNull(ReadingScreensSupport.findText(content, "第五章"));

        ReadingScreensSupport.tap(ReadingScreensSupport.findText(content, "第二章 灯下的人"));
        final Intent[] started = new Intent[1];
        ReadingTestSupport.await("the reader", () -> (started[0] = shadowOf(directory).getNextStartedActivity()) != null);
        assertEquals(BookReadActivity.class.getName(), started[0].getComponent().getClassName());
        BookReadActivity reader = ReadingTestSupport.openReader(started[0]);
        ReadingTestSupport.awaitChapterShown(reader, 100102);
        assertEquals(0, ReadingTestSupport.shownPlace(reader).getIndex());
    }
}
