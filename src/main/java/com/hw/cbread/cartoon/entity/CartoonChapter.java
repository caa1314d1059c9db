package com.hw.cbread.cartoon.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 漫画章节实体
 */
public class CartoonChapter extends BaseEntity {
    private String chapter_id;
    private String chapter_name;
    private String cover_url;
    private String release_date;
    private boolean pay;

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getRelease_date() {
        return release_date;
    }

    public boolean isPay() {
        return pay;
    }
}
