/*
 * Keeps a book's chapter list in the ChapterList table through the EntityDao base class. Lookups
 * by chapter or book run raw SQL. saveAll opens the database via DatabaseManager, and insertAll
 * then compiles one INSERT OR IGNORE statement, binds each chapter with bindAndExecute inside a
 * single transaction, and commits.
 */
package com.hw.cbread.chapterdownload.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.database.CursorHelper;
import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.database.dao.EntityDao;

import java.util.ArrayList;
import java.util.List;

public class ChapterListDao extends EntityDao<ChapterInfo> {
	
	 public ChapterListDao(Context context) {
	        // The table name given here is also hard-coded in every SQL string below, so both must
	        // change together.
	        super("ChapterList", context);
	    }

	    public void save(ChapterInfo chapterInfo) {
	        replace(chapterInfo);
	    }
	    
	    /** 根据章节id查询章节 */
	    public ChapterInfo findByChapterId(int chapterId) {
	        final String sql = "SELECT * FROM ChapterList WHERE chapter_id = ?";
	        return rawQuery(sql, new String[] { String.valueOf(chapterId) });
	    }

	    /** 根据Book_id查章节列表 */
	    public List<ChapterInfo> findByBookId(String book_id) {
	        final StringBuilder sqlSb = new StringBuilder();
	        sqlSb.append("SELECT * FROM ChapterList ");
	        sqlSb.append("WHERE book_id = ?");
	        sqlSb.append(" ORDER BY sortid ASC");
	        // Takes the book id as a string, unlike the int-based lookups; rows come back in
	        // reading order, lowest sortid first.
	        return getList(sqlSb.toString(), new String[] { book_id });
	    }

	    /** 加载某一本书的最后一章 */
	    public ChapterInfo findLastByBookId(int book_id) {
	        // Sorting by sortid descending and keeping one row picks the chapter with the highest
	        // sortid, not necessarily the highest chapter_id.
	        final String sql = "SELECT * FROM ChapterList WHERE book_id = ? ORDER BY sortid DESC LIMIT 1";
	        return rawQuery(sql, new String[] { String.valueOf(book_id) });
	    }

	    /**
	     * 插入多条数据时，使用SQLiteStatment对象来操作
	     * 批量插入章节列表
	     * 
	     * @param chapterInfoList
	     */
	    public void saveAll(List<ChapterInfo> chapterInfoList) {
	    	Log.i("demo_tag", "插入");
	        SQLiteDatabase sqlDb = DatabaseManager.getInstance(context).openDatabase();
	        try {
	            ArrayList<ChapterInfo> inserts = new ArrayList<ChapterInfo>();
	            for (ChapterInfo data : chapterInfoList) {
	                inserts.add(data);
	            }
	            // An empty list never reaches insertAll, so no transaction is started for it.
	            if (inserts.size() > 0) {
	                insertAll(sqlDb, inserts);
	            }
	        } finally {
	            // Runs in finally so each openDatabase call is paired with a close, even when an
	            // insert throws.
	            DatabaseManager.getInstance(context).closeDatabase();
	        }
	    }

	    private void insertAll(SQLiteDatabase sqlDb, List<ChapterInfo> chapterInfoList) {
	        SQLiteStatement insertStmt = null;
	        try {
	            insertStmt = compileInsertStatement(sqlDb);
	            sqlDb.beginTransaction();
	            for (ChapterInfo chapterInfo : chapterInfoList) {
	                bindAndExecute(insertStmt, chapterInfo);
	            }
	            // Reached only if every row was bound and executed; if any row throws,
	            // endTransaction in finally rolls back the whole batch, so either all rows land or
	            // none.
	            sqlDb.setTransactionSuccessful();
	        } finally {
	            sqlDb.endTransaction();
	            if (insertStmt != null) {
	                // The statement is released whether or not the batch succeeded; the null check
	                // covers a failure inside compileInsertStatement.
	                insertStmt.close();
	            }
	        }
	    }

	    private SQLiteStatement compileInsertStatement(SQLiteDatabase sqlDb) {
	        final StringBuilder sb = new StringBuilder();
	        // OR IGNORE skips a row that would break a uniqueness constraint instead of failing
	        // the transaction, so rows already stored keep their values.
	        sb.append("INSERT OR IGNORE INTO ChapterList (");
	        sb.append("chapter_id").append(",");
	        sb.append("book_id").append(",");
	        sb.append("chapter_name").append(",");
	        sb.append("volume_id").append(",");
	        sb.append("is_vip").append(",");
	        sb.append("sortid").append(",");
	        sb.append("word_count").append(",");
	        sb.append("price)");
	        // Eight columns and eight placeholders; their order fixes the bind indexes 1 to 8 used
	        // in bindAndExecute.
	        sb.append("VALUES (?,?,?,?,?,?,?,?)");
	        return sqlDb.compileStatement(sb.toString());
	    }

	    /**
	     * Indexes are 1-based and must follow the column order in compileInsertStatement; the same
	     * compiled statement is rebound and executed again for each chapter of the batch.
	     */
	    public void bindAndExecute(SQLiteStatement stmt, ChapterInfo chapterInfo) {
	        stmt.bindLong(1, chapterInfo.getChapter_id());
	        stmt.bindLong(2, chapterInfo.getBook_id());
	        CursorHelper.bindString(stmt, 3, chapterInfo.getChapter_name());
	        stmt.bindLong(4, chapterInfo.getVolume_id());
	        stmt.bindLong(5, chapterInfo.getIs_vip());
	        stmt.bindLong(6, chapterInfo.getSortid());
	        stmt.bindLong(7, chapterInfo.getWord_count());
	        stmt.bindLong(8, chapterInfo.getPrice());
	        stmt.executeInsert();
	    }

	    public void deleteByBookId(int book_id) {
	        delete("book_id = ?", new String[] { String.valueOf(book_id) });
	    }
}
