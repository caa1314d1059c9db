package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 漫画章节内容实体
 */
public class CartoonIndex extends BaseEntity {
    private String book_name;
    private String author_name;
    private String cover_url;
    private String c_cover_url;
    private String chapter_name;
    private String cindex;
    private String chapter_count;
    private String price;
    private int is_buy;
    private int current_chapterid;
    private int pre_chapterid;
    private int next_chapterid;
    private ArrayList<CartoonData> list;

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getC_cover_url() {
        return c_cover_url;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getCindex() {
        return cindex;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getCurrent_chapterid() {
        return current_chapterid;
    }

    public int getPre_chapterid() {
        return pre_chapterid;
    }

    public int getNext_chapterid() {
        return next_chapterid;
    }

    public ArrayList<CartoonData> getList() {
        return list;
    }
}
