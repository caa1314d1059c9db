package com.hw.cbread.conversation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 对话小说章节实体
 */
public class ChatChapter extends BaseEntity {
    private String id;
    private String cname;
    private String is_vip;

    public String getId() {
        return id;
    }

    public String getCname() {
        return cname;
    }

    public String getIs_vip() {
        return is_vip;
    }
}
