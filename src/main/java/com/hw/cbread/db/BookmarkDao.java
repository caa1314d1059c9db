package com.hw.cbread.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.model.BookItem;

/**
 * The chapters the older reader has fetched (BookReader records each), with their neighbours:
 * the reader looks its current chapter up here by its order.
 */
public class BookmarkDao {
	private final SQLiteDatabase db;

	public BookmarkDao(Context context) {
		db = OlderDbHelper.open(context);
	}

	public void addChapter(BookItem chapter) {
		ContentValues v = new ContentValues();
		v.put("book_id", chapter.getBookId());
		v.put("book_name", chapter.getBookName());
		v.put("chapter_order", chapter.getChapterOrder());
		v.put("prev_order", chapter.getPrevChapterOrder());
		v.put("next_order", chapter.getNextChapterOrder());
		v.put("chapter_name", chapter.getChapterName());
		db.insertWithOnConflict("chapters", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The fetched chapter of that order (chapter ids are unique across books). */
	public BookItem queryChapter(String chapterOrder) {
		return first(db.query("chapters", null, "chapter_order = ?", new String[] { chapterOrder },
				null, null, null));
	}

	BookItem queryChapter(String bookId, String chapterOrder) {
		return first(db.query("chapters", null, "book_id = ? AND chapter_order = ?",
				new String[] { bookId, chapterOrder }, null, null, null));
	}

	private static BookItem first(Cursor c) {
		try {
			return c.moveToFirst() ? OlderDbHelper.readItem(c) : null;
		} finally {
			c.close();
		}
	}

	public void delete(String bookId) {
		db.delete("chapters", "book_id = ?", new String[] { bookId });
	}

	public void deleteAll() {
		db.delete("chapters", null, null);
	}
}
