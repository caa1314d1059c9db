package com.hw.cbread.reading.view.activity;

import static com.hw.cbread.reading.ReadingTestSupport.BOOK;
import static com.hw.cbread.reading.ReadingTestSupport.BOOK_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reading settings, reached as the reader's menu reaches them: a larger font from the menu's
 * settings panel, the page mode and the script chosen on the settings screen are kept for the next
 * start, and switching to traditional script reopens the book with its text converted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadSettingActivityTest {
    @Before
    public void setUp() {
        ReadingTestSupport.signInPastGuide();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }


    @Test
    public void settingsPersistAndTheScriptSwitchConvertsTheText() throws Exception {
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
        ReadingManager.openDefault(shelf, ReadingTestSupport.shelfReadInfo(BOOK, BOOK_NAME, 100101), null);
        BookReadActivity reader = ReadingTestSupport.openReader(ReadingTestSupport.nextStarted(shelf));
        ReadingTestSupport.awaitChapterShown(reader, 100101);

        int fontSize = ReaderConfig.fontSizeByte;
        reader.showReadMenu(true);
        reader.findViewById(R.id.tv_reading_menu).performClick();
        reader.findViewById(R.id.iv_font_max).performClick();
        assertEquals(fontSize + 2, ReaderConfig.fontSizeByte);
        reader.findViewById(R.id.ly_other_setting).performClick();
        Intent settingsIntent = ReadingTestSupport.nextStarted(reader);
        assertEquals(ReadSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        ReadSettingActivity settings = Robolectric.buildActivity(ReadSettingActivity.class, settingsIntent).setup().get();

        settings.findViewById(R.id.ly_readsetting_item1).performClick();
        Dialog pageWay = ShadowDialog.getLatestDialog();
        pageWay.findViewById(R.id.ly_pageway_item3).performClick();
        assertEquals("上下", ((TextView) settings.findViewById(R.id.tv_readsetting_content1)).getText().toString());

        settings.findViewById(R.id.ly_readsetting_item2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_jorf_item2).performClick();
        assertEquals("繁体", ((TextView) settings.findViewById(R.id.tv_readsetting_content2)).getText().toString());

        ReaderConfig.pageMode = "水平滑屏";
        ReadingSettings.getInstance().loadSettings();
        assertEquals("上下滑屏", ReaderConfig.pageMode);
        assertEquals(2, ReaderConfig.pageAnimationIndex);

        settings.onBackPressed();
        BookReadActivity reopened = ReadingTestSupport.openReader(ReadingTestSupport.nextStarted(settings));
        ReadingTestSupport.awaitChapterShown(reopened, 100101);
        String text = ReadingTestSupport.shownPlace(reopened).getLineText();
        assertTrue(text, text.replace("\n", "").contains("三月的雨總是來得悄無聲息"));
    }
}
