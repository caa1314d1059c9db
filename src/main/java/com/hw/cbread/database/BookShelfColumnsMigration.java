/*
 * Migration step for schema version 2 that adds eight columns to the BookShelf table. Its
 * constructor links InitialSchemaMigration, version 1, as the next step. The chain therefore runs
 * that step's migrate first, so BookShelf exists before these ALTER statements run.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public class BookShelfColumnsMigration extends VersionedMigration {


    public BookShelfColumnsMigration(){
        setNext(new InitialSchemaMigration());
    }

    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase) {
        // Rows already in BookShelf take each column's DEFAULT; last_update_chapter_date has none,
        // so those rows hold NULL there.
        sqLiteDatabase.execSQL("alter table BookShelf add column author_name TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("alter table BookShelf add column last_read_chapter_index INT DEFAULT 0 ");
        sqLiteDatabase.execSQL("alter table BookShelf add column all_chapter_count INT DEFAULT 0");
        sqLiteDatabase.execSQL("alter table BookShelf add column surplus_chapter_count INT DEFAULT 0");
        sqLiteDatabase.execSQL("alter table BookShelf add column last_update_chapter_date INTEGER");
        sqLiteDatabase.execSQL("alter table BookShelf add column recommend_sign TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("alter table BookShelf add column month_sign TEXT DEFAULT ''");
        sqLiteDatabase.execSQL("alter table BookShelf add column finish_status TEXT DEFAULT ''");
    }

    @Override
    protected int getVersion() {
        return 2;
    }
}
