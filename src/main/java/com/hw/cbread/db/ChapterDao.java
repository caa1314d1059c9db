package com.hw.cbread.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.model.BookItem;

import java.util.ArrayList;
import java.util.List;

/** The older shelf: its books, each with the place it was last read, newest first. */
public class ChapterDao {
	private final SQLiteDatabase db;
	private final Context context;

	public ChapterDao(Context context) {
		this.context = context;
		db = OlderDbHelper.open(context);
	}

	/**
	 * Puts the book on the shelf at its place (or moves it there); the shelf keeps no toast flag,
	 * state, cover or author, which the reader hands along.
	 */
	public void addBook(String bookId, String bookName, String chapterOrder, String prevOrder,
			String nextOrder, String updateTime, String offset, String isToast, String state,
			String cover, String author) {
		ContentValues v = new ContentValues();
		v.put("book_id", bookId);
		v.put("book_name", bookName);
		v.put("chapter_order", chapterOrder);
		v.put("prev_order", prevOrder);
		v.put("next_order", nextOrder);
		v.put("update_time", updateTime);
		v.put("read_offset", offset == null ? "0" : offset);
		BookItem chapter = new BookmarkDao(context).queryChapter(bookId, chapterOrder);
		v.put("chapter_name", chapter == null ? "" : chapter.getChapterName());
		db.insertWithOnConflict("shelf", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public BookItem queryBook(String bookId) {
		Cursor c = db.query("shelf", null, "book_id = ?", new String[] { bookId }, null, null, null);
		try {
			return c.moveToFirst() ? OlderDbHelper.readItem(c) : null;
		} finally {
			c.close();
		}
	}

	public List<BookItem> queryAll() {
		List<BookItem> books = new ArrayList<BookItem>();
		Cursor c = db.query("shelf", null, null, null, null, null, "update_time DESC");
		try {
			while (c.moveToNext())
				books.add(OlderDbHelper.readItem(c));
		} finally {
			c.close();
		}
		return books;
	}

	public void updateProgress(String bookId, String chapterOrder, String prevOrder,
			String nextOrder, String updateTime, String offset) {
		ContentValues v = new ContentValues();
		v.put("chapter_order", chapterOrder);
		v.put("prev_order", prevOrder);
		v.put("next_order", nextOrder);
		v.put("update_time", updateTime);
		v.put("read_offset", offset);
		BookItem chapter = new BookmarkDao(context).queryChapter(bookId, chapterOrder);
		if (chapter != null)
			v.put("chapter_name", chapter.getChapterName());
		db.update("shelf", v, "book_id = ?", new String[] { bookId });
	}

	/** Takes the book off the shelf; with deleteChapters, its fetched chapters go too. */
	public void delete(String bookId, String chapterOrder, boolean deleteChapters) {
		db.delete("shelf", "book_id = ?", new String[] { bookId });
		if (deleteChapters)
			new BookmarkDao(context).delete(bookId);
	}

	public void deleteAll() {
		db.delete("shelf", null, null);
	}
}
