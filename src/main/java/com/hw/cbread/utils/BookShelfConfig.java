/*
 * Keeps the bookshelf data list as one string, cached in a static field and mirrored in
 * preferences under BOOKDATALIST. init must run first so that mContext is set and the cache is
 * loaded. After that, the setter writes to both the cache and preferences, while the getter reads
 * only the cache.
 */
package com.hw.cbread.utils;

import android.content.Context;

import com.hw.cbread.lib.utils.PrefsUtils;

/**
 * 描述：<用作书架信息相关文件读写>
 *
 */
public class BookShelfConfig {
    public static Context mContext;
    public static final String BOOKDATALIST = "book_data_list";
    private static String bookDataStr;
    public static void init(Context ctx) {
        // The application context is kept rather than ctx itself, so the static field outlives any
        // activity passed in.
        mContext = ctx.getApplicationContext();

        ReadbookDataList();

    }

    /**
     * 读取 BookDataList
     */
    private static void ReadbookDataList() {
        bookDataStr = PrefsUtils.getString(mContext, BOOKDATALIST);
    }

    /**
     * 保存书架数据列表
     *
     * @param bookDataStrs - 书架数据
     */
    public static void setBookDataList(String bookDataStrs) {
        BookShelfConfig.bookDataStr = bookDataStrs;
        PrefsUtils.putString(mContext, BOOKDATALIST, bookDataStr);
    }

    /**
     * 获取本地保存的书架数据列表
     */
    public static String getbookDataList() {
        return bookDataStr;
    }

}
