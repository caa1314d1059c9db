/*
 * Pairs a CartoonIndex, kept in data, with a list of CartoonData, kept in book_comment, on top of
 * BaseEntity; accessors pass the references through unchanged, so callers share the stored
 * objects.
 */
package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * data对象
 */
public class DataIndex extends BaseEntity {
    private CartoonIndex data;
    private ArrayList<CartoonData> book_comment;

    public CartoonIndex getData() {
        return data;
    }

    public void setData(CartoonIndex data) {
        this.data = data;
    }

    public ArrayList<CartoonData> getBook_comment() {
        return book_comment;
    }

    public void setBook_comment(ArrayList<CartoonData> book_comment) {
        this.book_comment = book_comment;
    }
}
