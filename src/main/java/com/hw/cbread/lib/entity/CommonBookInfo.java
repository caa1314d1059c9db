/*
 * Holds a book summary as plain String fields, each read and written unchanged through its getter
 * and setter. Ids, counts, dates and the finish flag all stay as text, so any parsing, scaling or
 * date handling is left to the caller. Nothing here checks or converts input, and an unset field
 * reads back as null.
 */
package com.hw.cbread.lib.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class CommonBookInfo extends BaseEntity {
    /**
     * Kept as a String, while BookInfo holds book_id as an int, so moving a value between the two
     * needs Integer.parseInt or String.valueOf.
     */
    private String book_id;
    private String book_name;
    private String cover_url;
    /**
     * Raw text; there is no 万 scaling as in BookInfo.getWords_count.
     */
    private String word_count;
    private String month_vip;
    /**
     * Returned as stored, not turned into a boolean the way BookInfo.getIs_finish does with "Y".
     */
    private String is_finish;
    private String description;
    private String author_name;
    private String pen_name;
    private String cname;
    private String last_update_chapter_name;//最新章节
    /**
     * Text here, though BookInfo holds last_update_chapter_id as an int.
     */
    private String last_update_chapter_id;//最新章节id
    private String f_category_id;//一级分类id
    /**
     * Stored with no parsing, so its format is whatever the setter was given.
     */
    private String create_date;//时间
    private String category_name;//分类名称
    /**
     * A count as text; it compares numerically only after parsing, since string order puts "9"
     * after "10".
     */
    private String all_click;//点击量
    private String book_status;

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setF_category_id(String f_category_id) {
        this.f_category_id = f_category_id;
    }

    public String getF_category_id() {
        return f_category_id;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPen_name(String pen_name) {
        this.pen_name = pen_name;
    }

    public String getPen_name() {
        return pen_name;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    public String getIs_finish() {
        return is_finish;
    }
    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCname() {
        return cname;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }

    public void setLast_update_chapter_name(String last_update_chapter_name) {
        this.last_update_chapter_name = last_update_chapter_name;
    }

    public String getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(String last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getAll_click() {
        return all_click;
    }

    public void setAll_click(String all_click) {
        this.all_click = all_click;
    }
}
