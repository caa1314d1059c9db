/*
 * Migration step for schema version 3 that creates the TextBookHistory table, keyed by book_id
 * like BookShelf. Its columns repeat BookShelf's version 1 columns and the eight that
 * BookShelfColumnsMigration adds at version 2. It also has last_read_chapter_name, which BookShelf
 * lacks. The constructor chains BookShelfColumnsMigration, so versions 1 and 2 run first.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public class TextBookHistoryMigration extends VersionedMigration {


    public TextBookHistoryMigration(){
        setNext(new BookShelfColumnsMigration());
    }

    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        StringBuilder stringBuilder = new StringBuilder();
        // Because book_id is the primary key, each book has at most one history row, and a replace
        // for the same book overwrites it. rd_time and last_update_chapter_date have no default,
        // so inserts that omit them store NULL.
        stringBuilder.append("CREATE TABLE IF NOT EXISTS TextBookHistory(")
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
                .append("[rd_time] INTEGER, ")
                .append("[author_name] TEXT DEFAULT '', ")
                .append("[last_read_chapter_index] INT DEFAULT 0, ")
                .append("[all_chapter_count] INT DEFAULT 0,")
                .append("[surplus_chapter_count] INT DEFAULT 0,")
                .append("[last_update_chapter_date] INTEGER, ")
                .append("[recommend_sign]TEXT DEFAULT '',")
                .append("[month_sign] TEXT DEFAULT '',")
                .append("[finish_status] TEXT DEFAULT '',")
                .append("[last_read_chapter_name] TEXT DEFAULT ''")
                .append(")");
        sqLiteDatabase.execSQL(stringBuilder.toString());
    }

    @Override
    protected int getVersion() {
        return 3;
    }
}
