/*
 * Holds one comic's reading-history row. getValues writes the book, its last chapter id, the user
 * and extra. setValueFromCursor reads the four-column result of HistoryDao.getBook and puts the
 * chapter data into a new ChapterInfo.
 */
package com.hw.cbread.category.comic.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.database.dao.DaoEntity;

public class BookInfo implements DaoEntity {
    private String book_id;
    private String historychapter_id;
    private String user_id;
    private String extra;
    /**
     * Filled only by setValueFromCursor; getValues does not store it.
     */
    private ChapterInfo chapterInfo;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHistorychapter_id() {
        return historychapter_id;
    }

    public void setHistorychapter_id(String historychapter_id) {
        this.historychapter_id = historychapter_id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public ChapterInfo getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("book_id", getBook_id());
        values.put("historychapter_id",getHistorychapter_id());
        values.put("user_id", getUser_id());
        values.put("extra",getExtra());

        return values;
    }

    @Override
    public void setValueFromCursor(Cursor cursor) {
        // Column order must match HistoryDao.getBook: 0 book_id, 1 historychapter_id, 2
        // rd_progress, 3 rd_status; the chapter id lands in chapterInfo, not in historychapter_id.
        setBook_id(cursor.getString(0));
        chapterInfo =new ChapterInfo();
        chapterInfo.setChapter_id(cursor.getString(1));
        // Because of the LEFT JOIN, progress and status are null when the chapter has no
        // ComicChapter row.
        chapterInfo.setRd_progress(cursor.getString(2));
        chapterInfo.setRd_status(cursor.getString(3));
    }
}
