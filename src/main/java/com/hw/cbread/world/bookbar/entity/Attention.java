package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 关注动态实体
 */
public class Attention extends BaseEntity {
    private String user_id;
    private String nick_name;
    private String user_image;
    private String submit_time;
    private boolean is_attention;

    public String getUser_id() {
        return user_id;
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

    public boolean is_attention() {
        return is_attention;
    }
}
