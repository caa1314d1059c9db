package com.hw.cbread.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.category.entity.VoiceHistory;
import com.hw.cbread.category.entity.VoicePlayInfo;
import com.hw.cbread.category.voice.VoiceChapterDao;
import com.hw.cbread.category.voice.VoiceHistoryDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class VoiceTablesMigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetSingleton() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void upgradeFromSixAddsTheVoiceTablesAndKeepsTheOtherRows() {
        // A database of version 6 holds the tables of the steps up to 5.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cbbook.db"), null);
        new TextBookHistoryColumnsMigration().onCreate(old);
        old.setVersion(6);
        old.execSQL("INSERT INTO BookShelf (book_id, book_name) VALUES (?, ?)", new Object[]{7, "kept"});
        old.execSQL("INSERT INTO BookMarks (book_id, chapter_id) VALUES (?, ?)", new Object[]{7, 3});
        old.execSQL("INSERT INTO TextBookHistory (book_id, book_name, book_status) VALUES (?, ?, ?)", new Object[]{8, "read", "0"});
        old.execSQL("INSERT INTO ChapterList (chapter_id, book_id) VALUES (?, ?)", new Object[]{30, 8});
        old.close();

        // The voice DAOs open the database through DatabaseManager, which upgrades it.
        VoiceHistory history = new VoiceHistory();
        history.setBook_id("501");
        history.setHistorychapter_id("50102");
        history.setExtra("第二集");
        new VoiceHistoryDao(context).save(history);
        VoicePlayInfo chapter = new VoicePlayInfo();
        chapter.setCurrent_chapterid(50102);
        chapter.setProgress(40);
        chapter.setPlaystatus(1);
        chapter.setAllprogress(100);
        new VoiceChapterDao(context).save(chapter);

        SQLiteDatabase db = DatabaseManager.getInstance(context).openDatabase();
        try {
            // Version 7, or a later step's that links this one.
            assertTrue(db.getVersion() >= 7);
            assertEquals(1, count(db, "SELECT * FROM BookShelf WHERE book_id = ? AND book_name = 'kept'", "7"));
            assertEquals(1, count(db, "SELECT * FROM BookMarks WHERE book_id = ? AND chapter_id = 3", "7"));
            assertEquals(1, count(db, "SELECT * FROM TextBookHistory WHERE book_id = ? AND book_name = 'read'", "8"));
            assertEquals(1, count(db, "SELECT * FROM ChapterList WHERE book_id = ?", "8"));
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }

        VoiceHistory read = new VoiceHistoryDao(context).findByBookId("501");
        assertEquals("50102", read.getHistorychapter_id());
        assertEquals("第二集", read.getExtra());
        assertNull(new VoiceHistoryDao(context).findByBookId("502"));
        // A later save of the same book replaces its row: one chapter listened to last.
        history.setHistorychapter_id("50103");
        new VoiceHistoryDao(context).save(history);
        assertEquals("50103", new VoiceHistoryDao(context).findByBookId("501").getHistorychapter_id());

        VoicePlayInfo played = new VoiceChapterDao(context).findByChapterId(50102);
        assertEquals(50102, played.getCurrent_chapterid());
        assertEquals(40, played.getProgress());
        assertEquals(1, played.getPlaystatus());
        assertEquals(100, played.getAllprogress());
        assertTrue(Math.abs(System.currentTimeMillis() - played.getUpdateTime()) < 60_000);
        assertTrue(context.deleteDatabase("cbbook.db"));
    }

    private static int count(SQLiteDatabase db, String sql, String arg) {
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.getCount();
        }
    }
}
