package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 作者公告实体
 */
public class AuthorNotice extends BaseEntity {
    private String content;
    private String create_date;

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }
}
