package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 评论楼层回复实体
 */
public class MoreReply extends BaseEntity {
    private String id;
    private String sid;
    private String user_id;
    private String nick_name;
    private String content;
    private String is_landlord;
    private String submit_time;

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getContent() {
        return content;
    }

    public String getIs_landlord() {
        return is_landlord;
    }

    public String getSubmit_time() {
        return submit_time;
    }
}
