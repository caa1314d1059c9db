package com.hw.cbread.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.model.BookItem;

/** Where the older reader last was in each book, shelved or not. */
public class ProgressDao {
	private final SQLiteDatabase db;

	public ProgressDao(Context context) {
		db = OlderDbHelper.open(context);
	}

	/**
	 * Records the place; state1 to state4 are kept as the reader hands them ("0", "1", "0", "0")
	 * and nothing reads them.
	 */
	public void addProgress(String bookId, String bookName, String chapterOrder, String prevOrder,
			String nextOrder, String updateTime, String offset, String state1, String state2,
			String state3, String state4) {
		ContentValues v = place(chapterOrder, prevOrder, nextOrder, updateTime, offset);
		v.put("book_id", bookId);
		v.put("book_name", bookName);
		v.put("state1", state1);
		v.put("state2", state2);
		v.put("state3", state3);
		v.put("state4", state4);
		db.insertWithOnConflict("progress", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void updateProgress(String bookId, String chapterOrder, String prevOrder,
			String nextOrder, String updateTime, String offset) {
		db.update("progress", place(chapterOrder, prevOrder, nextOrder, updateTime, offset),
				"book_id = ?", new String[] { bookId });
	}

	private static ContentValues place(String chapterOrder, String prevOrder, String nextOrder,
			String updateTime, String offset) {
		ContentValues v = new ContentValues();
		v.put("chapter_order", chapterOrder);
		v.put("prev_order", prevOrder);
		v.put("next_order", nextOrder);
		v.put("update_time", updateTime);
		v.put("read_offset", offset);
		return v;
	}

	public BookItem queryBook(String bookId) {
		Cursor c = db.query("progress", null, "book_id = ?", new String[] { bookId }, null, null, null);
		try {
			return c.moveToFirst() ? OlderDbHelper.readItem(c) : null;
		} finally {
			c.close();
		}
	}

	/** The book's last place (its chapter order and offset), or null when it was never read. */
	public BookItem getReadRecord(String bookId) {
		return queryBook(bookId);
	}

	public void delete(String bookId) {
		db.delete("progress", "book_id = ?", new String[] { bookId });
	}

	public void deleteAll() {
		db.delete("progress", null, null);
	}
}
