package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 用户注册、检查结果实体
 */
public class RegisterInfo extends BaseEntity {

    private String user_id;
    private String user_flag;
    private String sign_key;
    private String user_step;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_flag() {
        return user_flag;
    }

    public String getSign_key() {
        return sign_key;
    }

    public String getUser_step() {
        return user_step;
    }
}
