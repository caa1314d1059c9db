package com.hw.cbread.chapterdownload.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The chapter files the reader keeps: sealed with the user's sign, read back by the same user
 * only, written once, and gone with their book.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterCacheTest {
    private Activity activity;

    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private static ChapterInfo chapter(String content) {
        ChapterInfo chapter = new ChapterInfo();
        chapter.setBook_id(2001);
        chapter.setChapter_id(200101);
        chapter.setChapter_name("第一章 雨夜");
        chapter.setChapter_content(content);
        return chapter;
    }

    @Test
    public void savedChapterReadsBackSealedOnDisk() throws Exception {
        ChapterCache.saveChapter(activity, chapter("雨下了一整夜。"));

        assertTrue(ChapterCache.isChapterCached(activity, 2001, 200101));
        ChapterInfo loaded = ChapterCache.loadChapter(activity, chapter(null));
        assertEquals("第一章 雨夜", loaded.getChapter_name());
        assertEquals("雨下了一整夜。", loaded.getChapter_content());
        byte[] onDisk = Files.readAllBytes(new File(ChapterCache.getChapterFilePath(activity, 2001, 200101)).toPath());
        assertFalse(new String(onDisk, StandardCharsets.ISO_8859_1).contains("chapter_name"));
    }

    @Test
    public void anotherUsersSignDoesNotOpenIt() throws Exception {
        ChapterCache.saveChapter(activity, chapter("雨下了一整夜。"));
        UserSession.setUserId("10002");
        UserSession.setUserSignKey("a1b2c3d4e5f60002");

        assertNull(ChapterCache.loadChapter(activity, chapter(null)));
    }

    @Test
    public void aChapterIsWrittenOnceAndGoesWithItsBook() throws Exception {
        ChapterCache.saveChapter(activity, chapter("雨下了一整夜。"));
        ChapterCache.saveChapter(activity, chapter("天亮了。"));

        assertEquals("雨下了一整夜。", ChapterCache.loadChapter(activity, chapter(null)).getChapter_content());
        ChapterCache.deleteBook(activity, 2001);
        assertFalse(ChapterCache.isChapterCached(activity, 2001, 200101));
        assertFalse(new File(ChapterCache.getBookPath(activity, 2001)).exists());
    }
}
