package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 书籍打赏记录实体
 */
public class BookRewardInfo extends BaseEntity {

    private String user_name;
    private String user_image;
    private String amount;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getAmount() {
        return amount;
    }
}
