package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 赠送记录实体
 */
public class GiveRecordInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String submit_time;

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

    public String getSubmit_time() {
        return submit_time;
    }
}
