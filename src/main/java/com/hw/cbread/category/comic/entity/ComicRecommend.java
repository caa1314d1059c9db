/*
 * Plain Serializable record of one recommended comic: every field is a String with a getter and
 * setter, and there is no logic.
 */
package com.hw.cbread.category.comic.entity;

import java.io.Serializable;

/**
 * Serializable lets the whole object travel in an Intent extra or a Bundle. All six fields are
 * written, so adding a field of a non-Serializable type would make serialization throw
 * NotSerializableException.
 */
public class ComicRecommend implements Serializable {
    private String book_id;
    private String book_name;
    private String author_name;
    private String book_type;
    private String cover_url;
    /**
     * Finish state is kept as text rather than a boolean, so callers compare strings.
     */
    private String is_finish;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }
}
