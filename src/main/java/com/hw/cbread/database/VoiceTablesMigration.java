package com.hw.cbread.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Version 7 creates the tables of the voice books: VoiceHistory (the chapter last listened to in
 * each book, VoiceHistoryDao) and VoiceChapter (each chapter's play status and progress,
 * VoiceChapterDao). The columns stand in the order the entities read them by index. Its
 * constructor links in version 5, the step before it.
 */
public class VoiceTablesMigration extends VersionedMigration {


	public VoiceTablesMigration(){
		setNext(new TextBookHistoryColumnsMigration());
	}

	@Override
	public void migrate(SQLiteDatabase sqLiteDatabase) {
		// VoiceHistory.setValueFromCursor reads historychapter_id at 2 and extra at 3.
		sqLiteDatabase.execSQL(new StringBuilder()
				.append("CREATE TABLE IF NOT EXISTS VoiceHistory(")
				.append("[book_id] TEXT PRIMARY KEY, ")
				.append("[user_id] TEXT DEFAULT '', ")
				.append("[historychapter_id] TEXT DEFAULT '0', ")
				.append("[extra] TEXT DEFAULT '')").toString());
		// VoicePlayInfo.setValueFromCursor reads rd_progress at 2, rd_status at 3, rd_allprogress
		// at 5 and rd_time at 6; index 4 is a column it neither writes nor reads.
		sqLiteDatabase.execSQL(new StringBuilder()
				.append("CREATE TABLE IF NOT EXISTS VoiceChapter(")
				.append("[chapter_id] INT PRIMARY KEY, ")
				.append("[user_id] TEXT DEFAULT '', ")
				.append("[rd_progress] INT DEFAULT 0, ")
				.append("[rd_status] INT DEFAULT 0, ")
				.append("[reserve1] TEXT DEFAULT '', ")
				.append("[rd_allprogress] INT DEFAULT 0, ")
				.append("[rd_time] INTEGER)").toString());
	}

	@Override
	protected int getVersion() {
		return 7;
	}
}
