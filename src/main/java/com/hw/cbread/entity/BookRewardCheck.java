package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 打赏查看实体
 */
public class BookRewardCheck extends BaseEntity {
    private String nick_name;
    private String user_image;
    private String amount;
    private boolean user_vip;

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isUser_vip() {
        return user_vip;
    }
}
