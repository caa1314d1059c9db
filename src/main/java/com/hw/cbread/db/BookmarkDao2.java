package com.hw.cbread.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hw.cbread.model.Bookmark;

import java.util.ArrayList;
import java.util.List;

/** The older reader's bookmarks, kept for the signed-in user ("userid" of cbread_preferences). */
public class BookmarkDao2 {
	private final SQLiteDatabase db;
	private final String userId;

	public BookmarkDao2(Context context) {
		db = OlderDbHelper.open(context);
		userId = context.getSharedPreferences("cbread_preferences", Context.MODE_PRIVATE)
				.getString("userid", "");
	}

	public void addBookmark(String time, String bookId, String bookName, String chapterOrder,
			String chapterName, String prevOrder, String nextOrder, int begin, int length,
			String text) {
		ContentValues v = new ContentValues();
		v.put("user_id", userId);
		v.put("mark_time", time);
		v.put("book_id", bookId);
		v.put("book_name", bookName);
		v.put("chapter_order", chapterOrder);
		v.put("chapter_name", chapterName);
		v.put("prev_order", prevOrder);
		v.put("next_order", nextOrder);
		v.put("mark_begin", begin);
		v.put("mark_length", length);
		v.put("mark_text", text);
		db.insert("bookmarks", null, v);
	}

	/** The mark at that place; one without an id when there is none. */
	public Bookmark queryBookmark(String bookId, String chapterOrder, int begin) {
		List<Bookmark> marks = read(db.query("bookmarks", null,
				"book_id = ? AND chapter_order = ? AND mark_begin = ?",
				new String[] { bookId, chapterOrder, String.valueOf(begin) }, null, null, null));
		return marks.isEmpty() ? new Bookmark() : marks.get(0);
	}

	/** The book's marks, newest first. */
	public List<Bookmark> getMarks(String bookId) {
		return read(db.query("bookmarks", null, "book_id = ?", new String[] { bookId }, null,
				null, "id DESC"));
	}

	public int deleteMark(String markId) {
		return db.delete("bookmarks", "id = ?", new String[] { markId });
	}

	public int deleteAllMarks(String userId) {
		return db.delete("bookmarks", "user_id = ?", new String[] { userId });
	}

	public void delete(String bookId) {
		db.delete("bookmarks", "book_id = ?", new String[] { bookId });
	}

	public void deleteAll() {
		db.delete("bookmarks", null, null);
	}

	private static List<Bookmark> read(Cursor c) {
		List<Bookmark> marks = new ArrayList<Bookmark>();
		try {
			while (c.moveToNext()) {
				Bookmark m = new Bookmark();
				m.setId(c.getString(c.getColumnIndexOrThrow("id")));
				m.setUserId(c.getString(c.getColumnIndexOrThrow("user_id")));
				m.setTime(c.getString(c.getColumnIndexOrThrow("mark_time")));
				m.setBookId(c.getString(c.getColumnIndexOrThrow("book_id")));
				m.setBookName(c.getString(c.getColumnIndexOrThrow("book_name")));
				m.setChapterOrder(c.getString(c.getColumnIndexOrThrow("chapter_order")));
				m.setChapterName(c.getString(c.getColumnIndexOrThrow("chapter_name")));
				m.setPrevChapterOrder(c.getString(c.getColumnIndexOrThrow("prev_order")));
				m.setNextChapterOrder(c.getString(c.getColumnIndexOrThrow("next_order")));
				m.setBegin(c.getInt(c.getColumnIndexOrThrow("mark_begin")));
				m.setLength(c.getInt(c.getColumnIndexOrThrow("mark_length")));
				m.setText(c.getString(c.getColumnIndexOrThrow("mark_text")));
				marks.add(m);
			}
		} finally {
			c.close();
		}
		return marks;
	}
}
