/*
 * The constructor chains ChapterListMigration, so versions 1 to 4 run before these ALTER
 * statements. That includes TextBookHistoryMigration's creation of the table at version 3.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 5 adds three text columns to TextBookHistory. VoiceTablesMigration, version 7, links it
 * in.
 */
public class TextBookHistoryColumnsMigration extends VersionedMigration {


	public TextBookHistoryColumnsMigration(){
		setNext(new ChapterListMigration());
	}

	@Override
	protected int getVersion() {
		return 5;
	}

	@Override
	public void migrate(SQLiteDatabase sqLiteDatabase) {
		// Rows already in the table get the empty-string default for each new column.
		sqLiteDatabase.execSQL("alter table TextBookHistory add column book_status TEXT DEFAULT ''");
		sqLiteDatabase.execSQL("alter table TextBookHistory add column reserve1 TEXT DEFAULT ''");
		sqLiteDatabase.execSQL("alter table TextBookHistory add column reserve2 TEXT DEFAULT ''");
	}

}
