/*
 * Migration step for schema version 1 that creates the BookShelf table, keyed by book_id, and the
 * BookMarks table, with an autoincrement mark_id. It sets no next step, so MigrationChain's
 * forwarding stops here and its migrate is the first to run on create or upgrade. Both tables hold
 * the same reading-position fields: rd_charIndex, rd_text, rd_progress, rd_segmentId and rd_time.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public class InitialSchemaMigration extends VersionedMigration {
    @Override
    protected int getVersion() {
        return 1;
    }

    @Override
    protected void migrate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE IF NOT EXISTS BookShelf(")
                .append("[book_id] INT PRIMARY KEY, ")
                .append("[book_name] TEXT DEFAULT '', ")
                .append("[last_update_chapter_id] INTEGER DEFAULT 0, ")
                .append("[last_update_chapter_name] TEXT DEFAULT '', ")
                .append("[cover_url] TEXT DEFAULT '', ")
                .append("[surplus] INT DEFAULT 0,")
                .append("[last_read_chapter_id] INT DEFAULT 0, ")
                .append("[rd_charIndex] INT DEFAULT 0, ")
                .append("[rd_text] TEXT DEFAULT '', ")
                .append("[rd_progress] REAL DEFAULT 0, ")
                .append("[rd_segmentId] INT DEFAULT 0, ")
                .append("[rd_time] INTEGER ")
                .append(")");
        sqLiteDatabase.execSQL(stringBuilder.toString());
        // The builder is emptied so that it can be reused for the second CREATE statement.
        stringBuilder.delete(0, stringBuilder.length());
        stringBuilder.append("CREATE TABLE IF NOT EXISTS BookMarks(")
                .append("[mark_id] INTEGER PRIMARY KEY AUTOINCREMENT, ")
                .append("[book_id] INTEGER NOT NULL, ")
                .append("[book_name] TEXT DEFAULT '',")
                .append("[chapter_id] INT DEFAULT 0, ")
                .append("[rd_charIndex] INT DEFAULT 0, ")
                .append("[rd_text] TEXT DEFAULT '', ")
                .append("[rd_progress] REAL DEFAULT 0, ")
                .append("[rd_segmentId] INT DEFAULT 0,")
                .append("[rd_time] INTEGER")
                .append(")");
        sqLiteDatabase.execSQL(stringBuilder.toString());
        // book_id is not unique in BookMarks, so many bookmarks can share one book; the index
        // serves lookups of a book's bookmarks by that column.
        sqLiteDatabase.execSQL("create index index_bookmarks_book_id on BookMarks (book_id)");
    }
}
