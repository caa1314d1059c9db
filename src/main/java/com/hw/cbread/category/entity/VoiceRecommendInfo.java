package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 语音书推荐实体
 */
public class VoiceRecommendInfo extends BaseEntity {
    private String book_id;
    private String book_name;
    private String author_name;
    private String cover_url;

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
}
