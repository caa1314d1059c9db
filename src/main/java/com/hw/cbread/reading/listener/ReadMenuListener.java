package com.hw.cbread.reading.listener;

import com.hw.cbread.lib.entity.BookInfo;

/**
 * What the reading menu and its items ask of the reading screen.
 */
public interface ReadMenuListener {
    void onMenuHide();

    void onCategoryBack();

    void onDownload();

    void onCatalog();

    /**
     * Font size or orientation changed: the pages are laid out again.
     */
    void onReadingChanged();

    /**
     * -1 keeps the bar colour and only repaints the page background.
     */
    void onSystemBarColor(int color);

    void addBookMark();

    BookInfo getBookInfo();
}
