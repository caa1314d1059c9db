package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 通知实体
 */
public class Notification extends BaseEntity {
    private String content;
    private String create_date;

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }
}
