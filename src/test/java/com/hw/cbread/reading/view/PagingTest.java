package com.hw.cbread.reading.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;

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
 * The reading screen lays a chapter out in pages for the screen and the settings, and the page
 * keys (as BookReadActivity maps the volume keys) turn through them and over a chapter's end into
 * the next chapter and back. Book 1001 of the backend stand-in, whose first two chapters are free.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagingTest {
    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private BookReadActivity reader;

    /** Where the page on screen starts: chapter, word index and its text (without line breaks). */
    private String place() {
        ChapterLocation place = ReadingTestSupport.shownPlace(reader);
        return place == null ? "" : place.getChapterId() + "@" + place.getIndex() + ":"
                + place.getLineText().replace("\n", "");
    }

    private String turn(final boolean next) throws InterruptedException {
        final String before = place();
        if (next) {
            ReadingTestSupport.pages(reader).turnPageNext();
        } else {
            ReadingTestSupport.pages(reader).turnPagePrev();
        }
        ReadingTestSupport.await("the page turned", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return !place().equals(before);
            }
        });
        return place();
    }

    @Test
    public void pagesRunThroughAChapterIntoTheNextAndBack() throws Exception {
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
        ReadingManager.openFromBookShelf(shelf, ReadingTestSupport.shelfReadInfo(ReadingTestSupport.BOOK, ReadingTestSupport.BOOK_NAME, 100101), null);
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        reader = ReadingTestSupport.openReader(intent);
        ReadingTestSupport.awaitChapterShown(reader, 100101);

        List<String> chapterOne = new ArrayList<String>();
        chapterOne.add(place());
        assertTrue(chapterOne.get(0), chapterOne.get(0).startsWith("100101@0:第一章 老宅"));
        assertTrue(chapterOne.get(0).contains("三月的雨总是来得悄无声息。"));
        String page = turn(true);
        while (page.startsWith("100101@")) {
            chapterOne.add(page);
            assertTrue("at most a few pages a chapter", chapterOne.size() < 6);
            page = turn(true);
        }
        assertTrue("the first chapter takes more than one page", chapterOne.size() > 1);
        for (int i = 1; i < chapterOne.size(); i++) {
            assertTrue("pages follow on", index(chapterOne.get(i)) > index(chapterOne.get(i - 1)));
        }
        assertTrue(chapterOne.toString(), chapterOne.get(chapterOne.size() - 1).contains("外头冷。”"));
        assertTrue(page, page.startsWith("100102@0:第二章 灯下的人"));
        assertTrue(page.contains("说话的是一位穿靛蓝布衫的老人"));

        page = turn(false);
        assertEquals(chapterOne.get(chapterOne.size() - 1), page);
        page = turn(false);
        assertEquals(chapterOne.get(chapterOne.size() - 2), page);
    }

    private static int index(String place) {
        return Integer.parseInt(place.substring(place.indexOf('@') + 1, place.indexOf(':')));
    }
}
