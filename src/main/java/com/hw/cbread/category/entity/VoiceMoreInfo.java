package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 更多语音书实体
 */
public class VoiceMoreInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;
    private String is_finish;
    private String last_update_chapter_name;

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

    public String getIs_finish() {
        return is_finish;
    }

    public String getLast_update_chapter_name() {
        return last_update_chapter_name;
    }
}
