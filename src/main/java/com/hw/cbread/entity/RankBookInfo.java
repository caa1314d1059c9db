package com.hw.cbread.entity;

/**
 * 排行书籍实体
 */
public class RankBookInfo {
    private String book_id;
    private String cover_url;

    public String getBook_id() {
        return book_id;
    }

    public String getCover_url() {
        return cover_url;
    }
}
