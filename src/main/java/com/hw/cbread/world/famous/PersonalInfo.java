package com.hw.cbread.world.famous;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 个人主页信息实体
 */
public class PersonalInfo extends BaseEntity {
    private String user_id;
    private String nick_name;
    private String user_image;
    private String all_word_count;
    private String read_count;
    private String main_create_type;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAll_word_count() {
        return all_word_count;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getMain_create_type() {
        return main_create_type;
    }
}
