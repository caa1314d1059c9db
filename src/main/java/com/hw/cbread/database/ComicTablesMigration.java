package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 8 creates the comic reader's tables: ComicChapter (category/comic/dao ChapterDao, the
 * columns ChapterInfo writes, in the order it reads them back) and ComicHistory (HistoryDao, the
 * columns BookInfo writes). Its constructor links in the step before it.
 */
public class ComicTablesMigration extends VersionedMigration {


	public ComicTablesMigration(){
		setNext(new VoiceTablesMigration());
	}

	@Override
	public void migrate(SQLiteDatabase sqLiteDatabase) {
		// The IF NOT EXISTS guards make this step repeatable, as the older ones are.
		sqLiteDatabase.execSQL(new StringBuilder().append("CREATE TABLE IF NOT EXISTS ComicChapter(")
				.append("[chapter_id] INT PRIMARY KEY, ")
				.append("[user_id] TEXT DEFAULT '', ")
				.append("[rd_progress] TEXT DEFAULT '0', ")
				.append("[rd_status] TEXT DEFAULT '0', ")
				.append("[rd_extra] TEXT DEFAULT '', ")
				.append("[rd_allprogress] TEXT DEFAULT '0', ")
				.append("[rd_time] INTEGER)").toString());
		sqLiteDatabase.execSQL(new StringBuilder().append("CREATE TABLE IF NOT EXISTS ComicHistory(")
				.append("[book_id] INT PRIMARY KEY, ")
				.append("[historychapter_id] INT DEFAULT 0, ")
				.append("[user_id] TEXT DEFAULT '', ")
				.append("[extra] TEXT DEFAULT '')").toString());
	}

	@Override
	protected int getVersion() {
		return 8;
	}
}
