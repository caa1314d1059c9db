package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 评论楼层回复实体
 */
public class StoreyInfo extends BaseEntity {
    private String user_id;
    private String nick_name;
    private String content;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }
}
