package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 我的评价实体
 */
public class MyEvaluate extends BaseEntity {
    private String book_name;
    private String content;
    private String create_date;

    public String getBook_name() {
        return book_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }
}
