/*
 * Carries three BookData collections: the list in its BaseListEntity base, a separate rbook list,
 * and read_record, itself a full BaseListEntity with its own list.
 */
package com.hw.cbread.entity;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.comment.entity.BaseListEntity;

import java.util.ArrayList;

/**
 *
 * 书架数据实体
 *
 */
public class RBookshelfEntity extends BaseListEntity<BookData> {

    private ArrayList<BookData> rbook;
    /**
     * Package-private, so code in this package can reach it directly as well as through the
     * accessors.
     */
    BaseListEntity<BookData> read_record;

    public BaseListEntity<BookData> getRead_record() {
        return read_record;
    }

    public void setRead_record(BaseListEntity<BookData> read_record) {
        this.read_record = read_record;
    }

    public ArrayList<BookData> getRbook() {
        return rbook;
    }

    public void setRbook(ArrayList<BookData> rbook) {
        this.rbook = rbook;
    }
}
