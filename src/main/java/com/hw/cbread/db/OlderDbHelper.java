package com.hw.cbread.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hw.cbread.model.BookItem;

/**
 * The older shelf and reader's own database ("cbread_books.db"): the shelf (ChapterDao), the
 * chapters fetched (BookmarkDao), where each book was last read (ProgressDao) and the bookmarks
 * (BookmarkDao2). A book's place is its chapter order, the neighbours' orders and the offset in
 * the chapter file.
 */
public class OlderDbHelper extends SQLiteOpenHelper {
	static final String PLACE = "chapter_order TEXT, prev_order TEXT, next_order TEXT, chapter_name TEXT";

	private static OlderDbHelper instance;

	private OlderDbHelper(Context context) {
		super(context, "cbread_books.db", null, 1);
	}

	public static synchronized SQLiteDatabase open(Context context) {
		if (instance == null)
			instance = new OlderDbHelper(context.getApplicationContext());
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE shelf (book_id TEXT PRIMARY KEY, book_name TEXT, " + PLACE
				+ ", update_time TEXT, read_offset TEXT)");
		db.execSQL("CREATE TABLE chapters (book_id TEXT, book_name TEXT, " + PLACE
				+ ", PRIMARY KEY (book_id, chapter_order))");
		db.execSQL("CREATE TABLE progress (book_id TEXT PRIMARY KEY, book_name TEXT, " + PLACE
				+ ", update_time TEXT, read_offset TEXT, state1 TEXT, state2 TEXT, state3 TEXT, state4 TEXT)");
		db.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, "
				+ "mark_time TEXT, book_id TEXT, book_name TEXT, " + PLACE
				+ ", mark_begin INTEGER, mark_length INTEGER, mark_text TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The book and place of the cursor's row (the columns it has). */
	static BookItem readItem(Cursor c) {
		BookItem item = new BookItem();
		item.setBookId(c.getString(c.getColumnIndexOrThrow("book_id")));
		item.setBookName(c.getString(c.getColumnIndexOrThrow("book_name")));
		item.setChapterOrder(c.getString(c.getColumnIndexOrThrow("chapter_order")));
		item.setPrevChapterOrder(c.getString(c.getColumnIndexOrThrow("prev_order")));
		item.setNextChapterOrder(c.getString(c.getColumnIndexOrThrow("next_order")));
		item.setChapterName(c.getString(c.getColumnIndexOrThrow("chapter_name")));
		int offset = c.getColumnIndex("read_offset");
		if (offset >= 0)
			item.setReadOffset(c.getString(offset));
		return item;
	}
}
