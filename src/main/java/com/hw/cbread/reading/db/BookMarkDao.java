/*
 * Reads, adds and deletes bookmarks in the "BookMarks" table through EntityDao. A query opens the
 * database from DatabaseManager and closes it again when done.
 */
package com.hw.cbread.reading.db;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.hw.cbread.database.CursorHelper;
import com.hw.cbread.database.DatabaseManager;
import com.hw.cbread.database.dao.EntityDao;
import com.hw.cbread.reading.data.entity.ReadInfo;

public class BookMarkDao extends EntityDao<ReadInfo> {
    public BookMarkDao(Context context) {
        super("BookMarks", context);
    }

    /**
     * Returns one book's bookmarks keyed by the integer in the first column. Columns are read by
     * position, so the table's column order must stay as used here; columns 6 and 7 are not read.
     * A book with no bookmarks yields an empty array.
     */
    public SparseArray<ReadInfo> queryBookmarks(int book_id) {
        SparseArray<ReadInfo> readInfoList;
        Cursor cursor = null;
        try {
            readInfoList = new SparseArray<>();
            cursor = DatabaseManager.getInstance(context).rawQuery("SELECT * FROM BookMarks"
                    + " WHERE book_id = " + book_id, null);
            while (cursor.moveToNext()) {
                ReadInfo readInfo = new ReadInfo();
                readInfo.setBook_id(cursor.getInt(1));
                readInfo.setBook_name(cursor.getString(2));
                readInfo.setChapter_id(cursor.getInt(3));
                readInfo.setStart_word(cursor.getInt(4));
                readInfo.setLine_text(cursor.getString(5));
                readInfo.setRead_time(CursorHelper.getTimeValue(cursor, 8));
                readInfoList.put(cursor.getInt(0), readInfo);
            }
        } finally {
            // Runs after both finished and failed reads, so the cursor and the database are
            // released.
            cursor.close();
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return readInfoList;
    }

    public long addBookmark(ReadInfo readInfo) {
        return insert(readInfo);
    }

    public void deleteBookmark(int mark_id) {
        delete("mark_id = ?", new String[]{String.valueOf(mark_id)});
    }
}
