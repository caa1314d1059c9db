/*
 * Migration step for schema version 4 that creates the ChapterList table, with one row per chapter
 * keyed by chapter_id. The constructor chains TextBookHistoryMigration, version 3, so versions 1
 * to 3 run before this one.
 */
package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

public class ChapterListMigration extends VersionedMigration {


	public ChapterListMigration(){
		setNext(new TextBookHistoryMigration());
	}

	@Override
	public void migrate(SQLiteDatabase sqLiteDatabase) {
		// IF NOT EXISTS lets the statement run on a database that already has the table without
		// failing. book_id is a plain column with no index and no reference to BookShelf.
		StringBuilder stringBuilder = new StringBuilder();
		//[chapter_id][book_id][chapter_name][volume_id][vname][is_vip][sortid][word_count][update_time][price][reserve1][reserve2]
		stringBuilder.append("CREATE TABLE IF NOT EXISTS ChapterList(")
				.append("[chapter_id] INT PRIMARY KEY, ")
				.append("[book_id] INT DEFAULT 0, ")
				.append("[chapter_name] TEXT DEFAULT '', ")
				.append("[volume_id] INT DEFAULT 0, ")
				.append("[vname] TEXT DEFAULT '', ")
				.append("[is_vip] INT DEFAULT 0,")
				.append("[sortid] INT DEFAULT 0, ")
				.append("[word_count] INT DEFAULT 0, ")
				.append("[update_time] TEXT DEFAULT '', ")
				.append("[price] INT DEFAULT 0, ")
				.append("[reserve1] TEXT DEFAULT '',")
				.append("[reserve2] TEXT DEFAULT '')");
		sqLiteDatabase.execSQL(stringBuilder.toString());
	}

	@Override
	protected int getVersion() {
		return 4;
	}
}
