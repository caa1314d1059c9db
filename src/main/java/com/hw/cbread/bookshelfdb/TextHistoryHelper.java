/*
 * Static shortcuts that build a new TextHistoryDao from the given context on every call and pass
 * it one book or a list of books.
 */
package com.hw.cbread.bookshelfdb;

import android.content.Context;

import java.util.ArrayList;

public class TextHistoryHelper {
    public static void addTextHistory(Context ctx, BookData info) {
        TextHistoryDao m = new TextHistoryDao(ctx);
        m.addTextHistoryInfo(info);
    }

    public static void addBookList(Context ctx, ArrayList<BookData> info) {
        TextHistoryDao m = new TextHistoryDao(ctx);
        m.addBookListInfo(info);
    }
}
