/*
 * Holds the bookmarks of one book as ReadInfo positions in a SparseArray keyed by an integer mark
 * id. Callers add, delete or clear marks by id. hasMark tells whether a reading position already
 * carries a mark by comparing book id, chapter id and start word, not mark ids.
 */
package com.hw.cbread.reading.data.entity;

import android.util.SparseArray;

public class BookMark {
    private int book_id;
    private String book_name;
    public SparseArray<ReadInfo> markItems;

    public BookMark() {
        markItems = new SparseArray<ReadInfo>();
    }

    public BookMark(int book_id, String book_name) {
        this.markItems = new SparseArray<ReadInfo>();
        this.book_id = book_id;
        this.book_name = book_name;
    }


    /**
     * Returns false before reading readInfo when there are no marks; otherwise readInfo must be
     * non-null. The mark id plays no part: a mark at chapter 5, word 120 matches any ReadInfo of
     * this book with chapter 5 and start word 120.
     */
    public boolean hasMark(ReadInfo readInfo) {
        if (markItems == null || markItems.size() == 0) {
            return false;
        }

        if (book_id != readInfo.getBook_id()) {
            return false;
        }

        for (int i = 0; i < markItems.size(); i++) {
            int key = markItems.keyAt(i);
            ReadInfo dreadInfo = markItems.get(key);
            if (dreadInfo.getChapter_id() == readInfo.getChapter_id() &&
                    dreadInfo.getStart_word() == readInfo.getStart_word()) {
                return true;
            }
        }
        return false;
    }

    public SparseArray<ReadInfo> getMarkItems() {
        return markItems;
    }

    public void setMarkItems(SparseArray<ReadInfo> markItems) {
        this.markItems = markItems;
    }

    public void add(int mark_id, ReadInfo readInfo) {
        markItems.put(mark_id, readInfo);
    }

    public void delete(int mark_id) {
        markItems.delete(mark_id);
    }

    public void clear() {
        markItems.clear();
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

}
