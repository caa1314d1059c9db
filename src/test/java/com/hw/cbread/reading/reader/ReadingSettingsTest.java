package com.hw.cbread.reading.reader;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.page.VerticalPageView;
import com.hw.cbread.reading.view.widget.ChineseScriptDialog;
import com.hw.cbread.reading.view.widget.PageWayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * Settings changed while reading (the reading menu's font size, theme and day/night; the page-turn
 * mode and script dialogs the settings screen opens) are stored by ReadingSettings, come back
 * after a restart, and shape the pages: a bigger font holds less text a page, the vertical mode
 * pages by scrolling, the traditional script converts the chapter text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingSettingsTest {
    private Activity shelf;

    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
        shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private BookReadActivity reader;

    private ActivityController<BookReadActivity> openBook() throws InterruptedException {
        ReadingManager.openFromBookShelf(shelf, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101), null);
        ActivityController<BookReadActivity> controller =
                ReadingTestSupport.readerController(shadowOf(shelf).getNextStartedActivity());
        reader = controller.get();
        ReadingTestSupport.awaitChapterShown(reader, 100101);
        return controller;
    }

    private int shownLength() {
        ChapterLocation place = ReadingTestSupport.shownPlace(reader);
        return place == null ? -1 : place.getLineText().length();
    }

    @Test
    public void changedSettingsAreStoredComeBackAndShapeThePages() throws Exception {
        ActivityController<BookReadActivity> controller = openBook();
        final int lengthBefore = shownLength();
        int fontBefore = ReaderConfig.fontSizeByte;

        reader.showReadMenu(true);
        reader.findViewById(R.id.tv_reading_menu).performClick();
        reader.findViewById(R.id.iv_font_max).performClick();
        reader.findViewById(R.id.iv_font_max).performClick();
        assertEquals(fontBefore + 4, ReaderConfig.fontSizeByte);
        ReadingTestSupport.await("the page laid out again in the bigger font", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                int length = shownLength();
                return length > 0 && length < lengthBefore;
            }
        });

        reader.findViewById(R.id.iv_reading_theme2).performClick();
        int dayTheme = ReaderConfig.contentPadding;
        reader.findViewById(R.id.iv_daynightmode).performClick();
        assertEquals(1, ReaderConfig.readerMode);
        assertEquals(ReaderConfig.autoReadSpeed, MeasureTool.getInstance().getTheme().order);

        PageWayDialog pageWay = new PageWayDialog(reader, R.style.ThirdShareDialog);
        pageWay.show();
        pageWay.findViewById(R.id.ly_pageway_item3).performClick();
        ChineseScriptDialog script = new ChineseScriptDialog(reader, R.style.ThirdShareDialog);
        script.show();
        script.findViewById(R.id.ly_jorf_item2).performClick();
        controller.pause().resume();
        ReadingTestSupport.await("the vertical page view", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return ReadingTestSupport.pages(reader).getChildAt(0) instanceof VerticalPageView;
            }
        });
        controller.pause().stop().destroy();

        restartProcess();
        ReadingSettings.getInstance().loadSettings();
        assertEquals(fontBefore + 4, ReaderConfig.fontSizeByte);
        assertEquals(1, ReaderConfig.readerMode);
        assertEquals(dayTheme, ReaderConfig.contentPadding);
        assertEquals("上下滑屏", ReaderConfig.pageMode);
        assertEquals(2, ReaderConfig.pageAnimationIndex);

        openBook();
        assertTrue(ReadingTestSupport.pages(reader).getChildAt(0) instanceof VerticalPageView);
        String text = ReadingTestSupport.shownPlace(reader).getLineText().replace("\n", "");
        assertTrue(text, text.contains("三月的雨總是來得悄無聲息"));
        assertEquals(ReaderConfig.autoReadSpeed, MeasureTool.getInstance().getTheme().order);
    }

    /** A new process: the settings object and the values it loads start over. */
    private static void restartProcess() throws Exception {
        Field instance = ReadingSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ReaderConfig.setFontSize(24);
        ReaderConfig.readerMode = 2;
        ReaderConfig.contentPadding = 3;
        ReaderConfig.pageMode = "水平滑屏";
        ReaderConfig.pageAnimationIndex = 1;
    }
}
