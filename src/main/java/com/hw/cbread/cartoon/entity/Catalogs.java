/*
 * Cartoon catalog on top of BaseEntity: chapter_list holds the CartoonChapter entries and bookinfo
 * the Cartoon they belong to, and the accessors store and return these references as given,
 * without copying.
 */
package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 漫画目录
 */
public class Catalogs extends BaseEntity {
    private ArrayList<CartoonChapter> chapter_list;
    private Cartoon bookinfo;

    public ArrayList<CartoonChapter> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(ArrayList<CartoonChapter> chapter_list) {
        this.chapter_list = chapter_list;
    }

    public Cartoon getBookinfo() {
        return bookinfo;
    }

    public void setBookinfo(Cartoon bookinfo) {
        this.bookinfo = bookinfo;
    }
}
