/*
 * Callback pair to which DbOpenHelper forwards its SQLiteOpenHelper create and upgrade events.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public interface MigrationStep {
    void onCreate(SQLiteDatabase sqLiteDatabase);
    void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion);
}
