package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 书评回复实体
 */
public class BookCommentReply extends BaseEntity {

    private String user_id;
    private String nick_name;
    private String to_nick_name;
    private String user_image;
    private String content;
    private String time_ago;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getContent() {
        return content;
    }

    public String getTime_ago() {
        return time_ago;
    }
}
