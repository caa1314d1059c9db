package com.hw.cbread.category.comic.dao;

import android.content.Context;

import com.hw.cbread.category.comic.entity.BookInfo;
import com.hw.cbread.database.dao.EntityDao;

/**
 * DAO for the "ComicHistory" table.
 */
public class HistoryDao extends EntityDao<BookInfo> {
    public HistoryDao(Context context) {
        super("ComicHistory", context);
    }
    public void saveBook(BookInfo bookInfo){
        // Uses replace, so each save overwrites the stored row with the same key instead of adding
        // another.
        replace(bookInfo);
    }

    /**
     * The comic's history with its chapter's progress and status (ChapterDao's row of that chapter,
     * when it has one), or null when the comic has none.
     */
    public BookInfo getBook(String bookId) {
        return rawQuery("SELECT h.book_id, h.historychapter_id, c.rd_progress, c.rd_status FROM ComicHistory h"
                + " LEFT JOIN ComicChapter c ON c.chapter_id = h.historychapter_id WHERE h.book_id = ?",
                new String[]{bookId});
    }


}
