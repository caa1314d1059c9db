package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 我的喜欢实体
 */
public class Like extends BaseEntity {
    private String pid;
    private String title;
    private String like_type;
    private String nick_name;
    private String user_image;
    private String submit_time;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getLike_type() {
        return like_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getSubmit_time() {
        return submit_time;
    }
}
