/*
 * Holds one managed book's listing data as strings plus a signed flag, with a cover URL that
 * changes on each read.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class MenageBookInfo extends BaseEntity {

    private String book_id;
    private String book_name;
    private String cover_url;
    private String all_click;
    private String all_collection;
    private String month_income;
    private String chapter_count;
    private String is_vip;
    private boolean is_sign;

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

    public String getCover_url() {
        // Appends "?r=" and the current millisecond time on every call, so reads in different
        // milliseconds give different URLs. An image loader that caches by URL therefore fetches
        // the cover again instead of reusing a stored copy.
        return cover_url + "?r=" + System.currentTimeMillis();
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getAll_click() {
        return all_click;
    }

    public void setAll_click(String all_click) {
        this.all_click = all_click;
    }

    public String getAll_collection() {
        return all_collection;
    }

    public void setAll_collection(String all_collection) {
        this.all_collection = all_collection;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(String chapter_count) {
        this.chapter_count = chapter_count;
    }

    /**
     * Returned as the raw string; nothing here parses it into a flag.
     */
    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    /**
     * Returns the primitive field, so a flag that was never set reads as false.
     */
    public boolean is_sign() {
        return is_sign;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }
}
