/*
 * Reads and writes the TextBookHistory table, whose rows are looked up by book_id, both through
 * the EntityDao base class and directly through compiled SQLite statements. Bulk saving with
 * addBookListInfo opens the database once, checks each book with isExist, then inserts new books
 * in one transaction and updates existing ones in another, where an update rewrites only book
 * metadata and keeps the reading position. updateTextHistory does the reverse, writing only the
 * reading position of one book. Each method that calls DatabaseManager.openDatabase pairs it with
 * closeDatabase in a finally block.
 */
package com.hw.cbread.bookshelfdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.database.CursorHelper;
import com.hw.cbread.database.dao.EntityDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TextHistoryDao extends EntityDao<BookData> implements Serializable {
    public static final String TABLE = "TextBookHistory";

    // table structure
    public static final String BOOK_ID = "book_id";
    public static final String BOOK_NAME = "book_name";
    public static final String AUTHOR_NAME = "author_name";
    public static final String ALL_CHAPTER_COUNT = "all_chapter_count";
    public static final String LAST_READ_CHAPTER_INDEX = "last_read_chapter_index";
    public static final String RD_CHARINDEX = "rd_charIndex";
    public static final String RD_SEGMENTID = "rd_segmentId";
    public static final String LAST_READ_CHAPTER_ID = "last_read_chapter_id";
    public static final String LAST_READ_CHAPTER_NAME = "last_read_chapter_name";
    public static final String LAST_UPDATE_CHAPTER_ID = "last_update_chapter_id";
    public static final String LAST_UPDATE_CHAPTER_NAME = "last_update_chapter_name";
    public static final String LAST_UPDATE_CHAPTER_DATE = "last_update_chapter_date";
    /**
     * getValues and addBookInfo always write 0 here; the book's surplus value goes into
     * surplus_chapter_count instead.
     */
    public static final String SURPLUS = "surplus";
    public static final String SURPLUS_CHAPTER_COUNT = "surplus_chapter_count";
    public static final String RECOMMEND_SIGN = "recommend_sign";
    public static final String MONTH_SIGN = "month_sign";
    public static final String FINISH_STATUS = "finish_status";
    public static final String RD_PROGRESS = "rd_progress";
    public static final String RD_TEXT = "rd_text";
    /**
     * Both the progress update and the insert set this read-time column, and getTextHistoryByTime
     * sorts on it.
     */
    public static final String TIME = "rd_time";
    public static final String COVER_URL = "cover_url";
    public static final String BOOK_STATUS = "book_status";

    /**
     * Set clauses are kept in fields, and compileUpdateStatement reads them only when the
     * statement is built.
     */
    private String finishStatusClause = " "+FINISH_STATUS + " = ?,";
    private String bookStatusClause = " "+BOOK_STATUS + " = ?,";

    public TextHistoryDao(Context context) {
        super(TextHistoryDao.TABLE, context);
    }

    public void addTextHistoryInfo(BookData textHistory) {
        // Unlike addBookListInfo, no isExist check is made first; the single book goes straight to
        // EntityDao's replace.
        replace(textHistory);
    }

    public BookData getTextHistoryInfo(String book_id) {
        // book_id is bound as a parameter instead of being joined into the SQL text.
        String sql = "SELECT * FROM " + TextHistoryDao.TABLE
                + " WHERE " + TextHistoryDao.BOOK_ID +
                " = ?";

        return rawQuery(sql, new String[]{book_id});
    }

    /**
     * 更新阅读进度
     */
    public void updateTextHistory(long book_id, String rd_text, int rd_chapterId, int rd_chapterIndex, int rd_charIndex, float rd_progress, int rd_segmentId, String chapterName) {
        // Writes only the reading-position columns and the read time of an existing row; with no
        // row for book_id, UPDATE OR IGNORE changes nothing and adds no row. rd_text and
        // chapterName go through SQLiteStatement.bindString, which rejects null, so callers must
        // pass strings.
        SQLiteStatement statement = null;
        SQLiteDatabase sqldb = null;
        try {

            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE OR IGNORE ").append(TextHistoryDao.TABLE).append(" SET ")
                    .append(LAST_READ_CHAPTER_ID).append(" = ?, ")
                    .append(LAST_READ_CHAPTER_NAME).append(" = ?, ")
                    .append(LAST_READ_CHAPTER_INDEX).append(" = ?, ")
                    .append(RD_SEGMENTID).append(" = ?, ")
                    .append(RD_CHARINDEX).append(" = ?, ")
                    .append(RD_PROGRESS).append(" = ?, ")
                    .append(RD_TEXT).append(" = ?, ")
                    .append(TIME).append(" = ? ")
                    .append(" WHERE ").append(BOOK_ID).append(" = ?");

            sqldb = DatabaseManager.getInstance(context).openDatabase();
            sqldb.beginTransaction();
            statement = sqldb.compileStatement(sb.toString());
            // Bind indices follow the placeholder order in the SQL above; adding a column means
            // renumbering every later bind.
            statement.bindLong(1, rd_chapterId);
            statement.bindString(2, chapterName);
            statement.bindLong(3, rd_chapterIndex);
            statement.bindLong(4, rd_segmentId);
            statement.bindLong(5, rd_charIndex);
            statement.bindDouble(6, rd_progress);
            statement.bindString(7, rd_text);
            // Index 8 is rd_time, set to now so this book comes first in getTextHistoryByTime.
            CursorHelper.bindDate(statement, 8, new Date());
            statement.bindLong(9, book_id);
            statement.execute();

            sqldb.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the update back;
            // closeDatabase then releases the open made above.
            sqldb.endTransaction();
            statement.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }


    public List<BookData> getTextHistoryByTime(String condition) {
        // condition is pasted between the table name and ORDER BY, so it must be empty or a
        // complete clause: "WHERE finish_status = 'Y'" gives SELECT * FROM TextBookHistory WHERE
        // finish_status = 'Y' ORDER BY rd_time DESC, most recent reads first.
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM " + TextHistoryDao.TABLE).append(" ")
                .append(condition).append(" ORDER BY " + TIME + " DESC");

        return getList(sql.toString(), null);
    }

    public void deleteBook(int book_id) {
        delete(TextHistoryDao.BOOK_ID + " = ?", new String[]{String.valueOf(book_id)});
    }

    public void addBookListInfo(List<BookData> bookDataList) {
        // One open covers the existence checks and both transactions, and the finally block
        // releases it even if a step throws.
        SQLiteDatabase sqlDb = DatabaseManager.getInstance(context).openDatabase();
        try {
            List<BookData> lists4add = new ArrayList<BookData>();
            List<BookData> lists4update = new ArrayList<BookData>();

            // Every existence check runs before any write, so a book_id that appears twice in the
            // list and is not stored yet lands in the add list twice.
            for (BookData data : bookDataList) {
                if (isExist(sqlDb, data.getBook_id())) {
                    lists4update.add(data);
                } else {
                    lists4add.add(data);
                }
            }

            // Empty lists are skipped, so no statement is compiled and no transaction opened for
            // them.
            if (lists4add.size() > 0) {
                insertBooks(sqlDb, lists4add);
            }
            // Updates run after the inserts in a separate transaction, so a failure here does not
            // undo inserts that were already committed.
            if (lists4update.size() > 0) {
                updateBooks(sqlDb, lists4update);
            }
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }


    public boolean isExist(SQLiteDatabase sqlDatabase, int book_id) {
        boolean isExist = false;
        Cursor cursor = null;
        String sql = "SELECT * FROM " + TABLE + " WHERE " + BOOK_ID + " = " + book_id;
        try {
            cursor = sqlDatabase.rawQuery(sql, null);
            // Any row at all counts as existing; the row's content is not read.
            if (cursor.moveToNext()) {
                isExist = true;
            } else {
                isExist = false;
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    private void insertBooks(SQLiteDatabase sqlDb, List<BookData> lists) {
        SQLiteStatement addBookStatement = null;
        try {
            // The statement is compiled once and reused for every book; the transaction makes the
            // whole batch commit together or, if any insert throws, not at all.
            addBookStatement = compileInsertStatement(sqlDb);
            sqlDb.beginTransaction();

            for (BookData bookData : lists) {
                addBookInfo(addBookStatement, bookData);
            }
            sqlDb.setTransactionSuccessful();
        } finally {
            sqlDb.endTransaction();
            if (addBookStatement != null)
                addBookStatement.close();
        }
    }

    private SQLiteStatement compileInsertStatement(SQLiteDatabase sqlDb) {
        StringBuilder insertSql = new StringBuilder();
        // 22 columns and 22 placeholders; addBookInfo binds by these positions, so both must
        // change together, and OR IGNORE skips a row that hits a constraint conflict without
        // raising an error.
        insertSql.append("INSERT OR IGNORE INTO ").append(TextHistoryDao.TABLE).append(" (")
                .append(TextHistoryDao.BOOK_ID).append(",")
                .append(TextHistoryDao.BOOK_NAME).append(",")
                .append(TextHistoryDao.LAST_UPDATE_CHAPTER_ID).append(",")
                .append(TextHistoryDao.LAST_UPDATE_CHAPTER_NAME).append(",")
                .append(TextHistoryDao.COVER_URL).append(",")
                .append(TextHistoryDao.SURPLUS).append(",")
                .append(TextHistoryDao.LAST_READ_CHAPTER_ID).append(",")
                .append(TextHistoryDao.RD_CHARINDEX).append(",")
                .append(TextHistoryDao.RD_TEXT).append(",")
                .append(TextHistoryDao.RD_PROGRESS).append(",")
                .append(TextHistoryDao.RD_SEGMENTID).append(",")
                .append(TIME).append(",")
                .append(AUTHOR_NAME).append(",")
                .append(LAST_READ_CHAPTER_INDEX).append(",")
                .append(ALL_CHAPTER_COUNT).append(",")
                .append(SURPLUS_CHAPTER_COUNT).append(",")
                .append(LAST_UPDATE_CHAPTER_DATE).append(",")
                .append(RECOMMEND_SIGN).append(",")
                .append(MONTH_SIGN).append(",")
                .append(FINISH_STATUS).append(",")
                .append(LAST_READ_CHAPTER_NAME).append(",")
                .append(BOOK_STATUS+")")
                .append("VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sqlDb.compileStatement(insertSql.toString());
    }

    /**
     * A new row starts with no reading progress: surplus, text, progress and segment are bound as
     * 0 or empty, while the character index comes from start_word and the read time from
     * getSubmit_time.
     */
    public void addBookInfo(SQLiteStatement statement, BookData bookData) {
        statement.bindLong(1, bookData.getBook_id());
        CursorHelper.bindString(statement, 2, bookData.getBook_name());
        statement.bindLong(3, bookData.getLast_update_chapter_id());
        // CursorHelper.bindString accepts a null name; the field defaults to "" but
        // setLast_update_chapter_name can store null.
        CursorHelper.bindString(statement, 4, bookData.getLast_update_chapter_name());
        CursorHelper.bindString(statement, 5, bookData.getCover_url());
        statement.bindLong(6, 0);
        statement.bindLong(7, bookData.getLast_read_chapter_id());
        statement.bindLong(8, bookData.getStart_word());
        CursorHelper.bindString(statement, 9, "");
        statement.bindLong(10, 0);
        statement.bindLong(11, 0);
        // When submit_time is unset this is the current moment.
        CursorHelper.bindDate(statement, 12, bookData.getSubmit_time());
        CursorHelper.bindString(statement, 13, bookData.getAuthor_name());
        statement.bindLong(14, bookData.getCindex());
        statement.bindLong(15, bookData.getAll_chapter());
        // Index 16 is surplus_chapter_count; the plain surplus column already got 0 at index 6.
        statement.bindLong(16, bookData.getSurplus());
        CursorHelper.bindDate(statement, 17, bookData.getLast_update_chapter_date());
        CursorHelper.bindString(statement, 18, bookData.getIs_recommend());
        CursorHelper.bindString(statement, 19, bookData.getMonth_vip());
        CursorHelper.bindString(statement, 20, bookData.getIs_finish());
        CursorHelper.bindString(statement, 21, bookData.getLast_read_chapter_name());
        CursorHelper.bindString(statement, 22, bookData.getBook_status());

        statement.executeInsert();
    }

    private void updateBooks(SQLiteDatabase sqlDb, List<BookData> lists) {
        SQLiteStatement updateStatement = null;
        try {
            // Same pattern as insertBooks: one compiled statement reused inside a single
            // transaction for the batch.
            updateStatement = compileUpdateStatement(sqlDb);
            sqlDb.beginTransaction();
            for (BookData bookData : lists) {
                updateBookInfo(updateStatement, bookData);
            }
            sqlDb.setTransactionSuccessful();
        } finally {
            sqlDb.endTransaction();
            if (updateStatement != null) {
                updateStatement.close();
            }
        }
    }

    /**
     * Ten placeholders, nine SET columns and then book_id in WHERE, matching the bind indices in
     * updateBookInfo; book name, last-update chapter id and name, read time and all
     * reading-position columns are left out, so an existing row keeps them.
     */
    private SQLiteStatement compileUpdateStatement(SQLiteDatabase sqlDb) {
        StringBuilder updateSql = new StringBuilder();
        updateSql.append("UPDATE OR IGNORE ").append(TABLE).append(" SET")
                .append(" " + AUTHOR_NAME + " = ? ,")
                .append(" "+ALL_CHAPTER_COUNT + " =  ?,")
                .append(" "+SURPLUS_CHAPTER_COUNT + " = ?,")
                .append(" "+LAST_UPDATE_CHAPTER_DATE + " = ?,")
                .append(" "+RECOMMEND_SIGN + " = ?,")
                .append(" "+MONTH_SIGN + " = ?,")
                .append(finishStatusClause)
                .append(bookStatusClause)
                .append(" "+COVER_URL + " = ?")
                .append(" WHERE " + BOOK_ID + " = ?");
        return sqlDb.compileStatement(updateSql.toString());
    }

    public void updateBookInfo(SQLiteStatement statement, BookData bookData) {
        // Nulls are replaced with "" on the caller's object itself before binding, so
        // finish_status and book_status get empty strings.
        if (bookData.getIs_finish() == null) {
            bookData.setIs_finish("");
        }
        if (bookData.getBook_status() == null) {
            bookData.setBook_status("");
        }

        CursorHelper.bindString(statement, 1, bookData.getAuthor_name());
        statement.bindLong(2, bookData.getAll_chapter());
        statement.bindLong(3, bookData.getSurplus());
        CursorHelper.bindDate(statement, 4, bookData.getLast_update_chapter_date());
        CursorHelper.bindString(statement, 5, bookData.getIs_recommend());
        CursorHelper.bindString(statement, 6, bookData.getMonth_vip());
        CursorHelper.bindString(statement, 7, bookData.getIs_finish());
        CursorHelper.bindString(statement, 8, bookData.getBook_status());
        CursorHelper.bindString(statement, 9, bookData.getCover_url());
        statement.bindLong(10, bookData.getBook_id());
        // With UPDATE OR IGNORE, a book_id that has no row updates nothing; addBookListInfo only
        // sends ids that isExist found.
        statement.execute();
    }

}
