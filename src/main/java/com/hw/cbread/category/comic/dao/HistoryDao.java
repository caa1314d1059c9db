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


}
