package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 消息提示实体
 */
public class MessageTip extends BaseEntity {
    private boolean notice;
    private boolean reliy;
    private boolean like;
    private boolean attention;

    public boolean isNotice() {
        return notice;
    }

    public boolean isReliy() {
        return reliy;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isAttention() {
        return attention;
    }
}
