/*
 * Gives the "BookShelf" table the generic EntityDao operations for BookData rows and adds nothing
 * of its own.
 */
package com.hw.cbread.reading.db;

import android.content.Context;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.database.dao.EntityDao;

public class BookShelfDao extends EntityDao<BookData> {
    public BookShelfDao(Context context) {
        super("BookShelf", context);
    }
}
