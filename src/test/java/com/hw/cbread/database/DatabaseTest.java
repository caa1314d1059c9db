package com.hw.cbread.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.database.dao.DaoEntity;
import com.hw.cbread.database.dao.EntityDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private static final List<String> BOOK_SHELF = Arrays.asList("book_id", "book_name",
            "last_update_chapter_id", "last_update_chapter_name", "cover_url", "surplus",
            "last_read_chapter_id", "rd_charIndex", "rd_text", "rd_progress", "rd_segmentId", "rd_time",
            "author_name", "last_read_chapter_index", "all_chapter_count", "surplus_chapter_count",
            "last_update_chapter_date", "recommend_sign", "month_sign", "finish_status");
    private static final List<String> BOOK_MARKS = Arrays.asList("mark_id", "book_id", "book_name",
            "chapter_id", "rd_charIndex", "rd_text", "rd_progress", "rd_segmentId", "rd_time");
    private static final List<String> TEXT_BOOK_HISTORY = Arrays.asList("book_id", "book_name",
            "last_update_chapter_id", "last_update_chapter_name", "cover_url", "surplus",
            "last_read_chapter_id", "rd_charIndex", "rd_text", "rd_progress", "rd_segmentId", "rd_time",
            "author_name", "last_read_chapter_index", "all_chapter_count", "surplus_chapter_count",
            "last_update_chapter_date", "recommend_sign", "month_sign", "finish_status",
            "last_read_chapter_name", "book_status", "reserve1", "reserve2");
    private static final List<String> CHAPTER_LIST = Arrays.asList("chapter_id", "book_id",
            "chapter_name", "volume_id", "vname", "is_vip", "sortid", "word_count", "update_time",
            "price", "reserve1", "reserve2");

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetSingleton() throws Exception {
        // Each test has its own files: the process-wide manager must not keep the last test's.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void freshDatabaseGetsEveryTableAndColumnOfTheChain() {
        DatabaseManager manager = DatabaseManager.getInstance(context);
        SQLiteDatabase db = manager.openDatabase();
        try {
            assertEquals(7, db.getVersion());
            assertSchema(db);
            assertEquals(1, count(db, "SELECT name FROM sqlite_master WHERE type = 'index' AND name = ?",
                    "index_bookmarks_book_id"));
        } finally {
            manager.closeDatabase();
        }
    }

    @Test
    public void upgradeFromEachOlderVersionKeepsItsRows() {
        // A database stored at version v holds the steps below v; the newest step heads each chain.
        MigrationStep[] olderHeads = {new InitialSchemaMigration(), new BookShelfColumnsMigration(),
                new TextBookHistoryMigration(), new ChapterListMigration()};
        for (int i = 0; i < olderHeads.length; i++) {
            int oldVersion = i + 2;
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("cbbook.db"), null);
            olderHeads[i].onCreate(old);
            old.setVersion(oldVersion);
            old.execSQL("INSERT INTO BookShelf (book_id, book_name) VALUES (?, ?)", new Object[]{7, "kept"});
            old.execSQL("INSERT INTO BookMarks (book_id, chapter_id) VALUES (?, ?)", new Object[]{7, 3});
            if (oldVersion >= 4) {
                old.execSQL("INSERT INTO TextBookHistory (book_id, book_name) VALUES (?, ?)", new Object[]{8, "read"});
            }
            if (oldVersion >= 5) {
                old.execSQL("INSERT INTO ChapterList (chapter_id, book_id) VALUES (?, ?)", new Object[]{30, 8});
            }
            old.close();

            DbOpenHelper helper = new DbOpenHelper(context, new TextBookHistoryColumnsMigration());
            SQLiteDatabase db = helper.getWritableDatabase();
            String from = "upgrade from " + oldVersion;
            assertEquals(from, 7, db.getVersion());
            assertSchema(db);
            assertEquals(from, 1, count(db, "SELECT * FROM BookShelf WHERE book_id = ? AND book_name = 'kept' AND author_name = ''", "7"));
            assertEquals(from, 1, count(db, "SELECT * FROM BookMarks WHERE book_id = ? AND chapter_id = 3", "7"));
            assertEquals(from, oldVersion >= 4 ? 1 : 0, count(db, "SELECT * FROM TextBookHistory WHERE book_id = ? AND book_status = ''", "8"));
            assertEquals(from, oldVersion >= 5 ? 1 : 0, count(db, "SELECT * FROM ChapterList WHERE book_id = ?", "8"));
            helper.close();
            assertTrue(context.deleteDatabase("cbbook.db"));
        }
    }

    @Test
    public void entityDaoStoresReplacesAndReadsRows() {
        ShelfDao dao = new ShelfDao(context);
        assertTrue(dao.insert(new Shelf(5, "first")) > 0);
        // A key conflict is swallowed and reported as -1; replace overwrites the row instead.
        assertEquals(Long.valueOf(-1), dao.insert(new Shelf(5, "again")));
        dao.replace(new Shelf(5, "replaced"));
        dao.insert(new Shelf(6, "second"));

        assertEquals("replaced", dao.rawQuery("SELECT * FROM BookShelf WHERE book_id = ?", new String[]{"5"}).name);
        assertNull(dao.rawQuery("SELECT * FROM BookShelf WHERE book_id = ?", new String[]{"9"}));
        assertEquals(1, dao.update(new Shelf(6, "renamed"), "book_id = ?", new String[]{"6"}));
        ArrayList<Shelf> all = dao.getList("SELECT * FROM BookShelf ORDER BY book_id", null);
        assertEquals(2, all.size());
        assertEquals("renamed", all.get(1).name);
        assertEquals(1, dao.delete("book_id = ?", new String[]{"5"}));
        assertEquals(1, dao.getList("SELECT * FROM BookShelf", null).size());

        // Every call above closed what it opened, so the shared handle is closed again.
        SQLiteDatabase db = DatabaseManager.getInstance(context).openDatabase();
        DatabaseManager.getInstance(context).closeDatabase();
        assertTrue(!db.isOpen());
    }

    @Test
    public void pinnedIdOfDatabaseRResolvesToTheAppsName() {
        String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        assertEquals(label, context.getString(R.string.app_name));
    }

    private static void assertSchema(SQLiteDatabase db) {
        assertEquals(BOOK_SHELF, columns(db, "BookShelf"));
        assertEquals(BOOK_MARKS, columns(db, "BookMarks"));
        assertEquals(TEXT_BOOK_HISTORY, columns(db, "TextBookHistory"));
        assertEquals(CHAPTER_LIST, columns(db, "ChapterList"));
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }

    private static int count(SQLiteDatabase db, String sql, String arg) {
        try (Cursor c = db.rawQuery(sql, new String[]{arg})) {
            return c.getCount();
        }
    }

    public static class Shelf implements DaoEntity {
        int id;
        String name;

        public Shelf() {
        }

        Shelf(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public ContentValues getValues() {
            ContentValues values = new ContentValues();
            values.put("book_id", id);
            values.put("book_name", name);
            return values;
        }

        @Override
        public void setValueFromCursor(Cursor c) {
            id = c.getInt(c.getColumnIndex("book_id"));
            name = c.getString(c.getColumnIndex("book_name"));
        }
    }

    private static class ShelfDao extends EntityDao<Shelf> {
        ShelfDao(Context context) {
            super("BookShelf", context);
        }
    }
}
