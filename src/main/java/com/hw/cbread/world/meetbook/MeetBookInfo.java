/*
 * Holds one meet-book entry as plain string fields with getters and setters. MeetBookAdapter reads
 * these fields to fill a row.
 */
package com.hw.cbread.world.meetbook;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 遇见书吧BaseEntity
 */
public class MeetBookInfo extends BaseEntity {

    //书的id
    private String book_id;
    //书的分类
    private String type_id;
    //书的名称
    private String book_name;
    //封面图的url
    private String cover_url;
    //出版社或者作者
    private String author_name;
    //描述
    private String description;
    //"Y" 为完结，否则为连载
    private String is_finish;
    //是否是月票书籍
    private String month_vip;


    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * Passed as the "bookid" extra when MeetBookAdapter opens the detail screen.
     */
    public String getBook_id() {
        return book_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * Given to ImageLoader.loadBookCover to load the row's cover image.
     */
    public String getCover_url() {
        return cover_url;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_name() {
        return author_name;
    }


    /**
     * The parameter is named desc but it sets the description field.
     */
    public void setDescription(String desc) {
        description = desc;
    }

    public String getDescription() {
        return description;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(String is_finish) {
        this.is_finish = is_finish;
    }

    /**
     * MeetBookAdapter hides the month icon when this value is "0" and shows it for any other
     * value.
     */
    public String getMonth_vip() {
        return month_vip;
    }

    public void setMonth_vip(String month_vip) {
        this.month_vip = month_vip;
    }
}
