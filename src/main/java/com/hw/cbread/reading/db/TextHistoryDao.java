/*
 * Stores per-book reading history rows in the TextBookHistory table through the BaseDao helpers.
 * addTextHistoryInfo writes a whole row and getTextHistoryInfo reads one back by book id.
 * updateTextHistory rewrites only the last-read position fields of a row that must already exist.
 */
package com.hw.cbread.reading.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.hw.cbread.comment.db.DatabaseManager;
import com.hw.cbread.comment.db.StatementBinder;
import com.hw.cbread.comment.db.dao.BaseDao;
import com.hw.cbread.reading.data.entity.TextHistory;

import java.io.Serializable;
import java.util.Date;

public class TextHistoryDao extends BaseDao<TextHistory> implements Serializable {

	public final static String TABLE = "TextBookHistory";

	public TextHistoryDao(Context context) {
		super(TABLE, context);
	}
	
	public void addTextHistoryInfo(TextHistory book) {
		replace(book);
	}
	
	public TextHistory getTextHistoryInfo(String bookid) {
		// The id is passed as a bind argument rather than concatenated into the SQL text.
		String sql = "SELECT * FROM " + TABLE + " WHERE book_id = ?";
		return rawQuery(sql, new String[] { bookid });
	}

    /**
     * Never inserts: if no row has this book_id the UPDATE matches nothing. OR IGNORE makes SQLite
     * skip a row that would break a constraint instead of failing. So the row has to be written
     * first, for example with addTextHistoryInfo.
     */
    public void updateTextHistory(long book_id, String rd_text, int rd_chapterId, int rd_chapterIndex, int rd_charIndex, float rd_progress, int rd_segmentId, String chapterName) {
        SQLiteDatabase db = null;
        SQLiteStatement statement = null;
        try {
            StringBuilder sbSql = new StringBuilder();
            // The table name is spelled out here rather than taken from TABLE, so a rename must
            // change both. The nine placeholders are bound in order below, so adding a column
            // means renumbering every later bind index.
            sbSql.append("UPDATE OR IGNORE TextBookHistory SET last_read_chapter_id = ?, ").append(
                    "last_read_chapter_name = ?, ").append(
                    "last_read_chapter_index = ?, rd_segmentId = ?, ").append(
                    "rd_charIndex = ?, rd_progress = ?, rd_text = ?, rd_time = ? ").append(
                    " WHERE book_id = ?");
            db = DatabaseManager.getInstance(context).getDatabase();
            db.beginTransaction();
            statement = db.compileStatement(sbSql.toString());
            statement.bindLong(1, rd_chapterId);
            statement.bindString(2, chapterName);
            statement.bindLong(3, rd_chapterIndex);
            statement.bindLong(4, rd_segmentId);
            statement.bindLong(5, rd_charIndex);
            statement.bindDouble(6, rd_progress);
            statement.bindString(7, rd_text);
            StatementBinder.bindDate(statement, 8, new Date());
            statement.bindLong(9, book_id);
            statement.execute();
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if anything
            // above throws, the update is rolled back.
            db.endTransaction();
            statement.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }
}
