package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 漫画书籍实体
 */
public class Cartoon extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String description;
    private String all_click;
    private String chapter_count;
    private ArrayList<String> keyword;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDescription() {
        return description;
    }

    public String getAll_click() {
        return all_click;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public ArrayList<String> getKeyword() {
        return keyword;
    }
}
