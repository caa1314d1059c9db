package com.hw.cbread.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Version 8: the comic tables join a database of version 6, whose rows stay. */
@RunWith(RobolectricTestRunner.class)
public class ComicTablesMigrationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void upgradeFromSixAddsTheComicTablesAndKeepsTheOtherRows() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cbbook.db"), null);
        new TextBookHistoryColumnsMigration().onCreate(old);
        old.setVersion(6);
        old.execSQL("INSERT INTO BookShelf (book_id, book_name) VALUES (?, ?)", new Object[]{7, "kept"});
        old.execSQL("INSERT INTO BookMarks (book_id, chapter_id) VALUES (?, ?)", new Object[]{7, 3});
        old.execSQL("INSERT INTO TextBookHistory (book_id, book_status) VALUES (?, ?)", new Object[]{8, "10"});
        old.execSQL("INSERT INTO ChapterList (chapter_id, book_id) VALUES (?, ?)", new Object[]{30, 8});
        old.close();

        DbOpenHelper helper = new DbOpenHelper(context, new ComicTablesMigration());
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(8, db.getVersion());
        assertEquals(1, count(db, "SELECT * FROM BookShelf WHERE book_id = 7 AND book_name = 'kept'"));
        assertEquals(1, count(db, "SELECT * FROM BookMarks WHERE book_id = 7 AND chapter_id = 3"));
        assertEquals(1, count(db, "SELECT * FROM TextBookHistory WHERE book_id = 8 AND book_status = '10'"));
        assertEquals(1, count(db, "SELECT * FROM ChapterList WHERE chapter_id = 30"));
        db.execSQL("INSERT INTO ComicHistory (book_id, historychapter_id) VALUES (?, ?)", new Object[]{3001, 300102});
        db.execSQL("INSERT INTO ComicChapter (chapter_id, rd_progress) VALUES (?, ?)", new Object[]{300102, "2"});
        assertEquals(1, count(db, "SELECT * FROM ComicHistory h JOIN ComicChapter c ON c.chapter_id = h.historychapter_id"));
        helper.close();
        assertTrue(context.deleteDatabase("cbbook.db"));
    }

    private static int count(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.getCount();
        }
    }
}
