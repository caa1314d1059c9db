package com.hw.cbread.world.famous;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 名人实体
 */
public class FamousInfo extends BaseEntity {
    private String user_id;
    private String name;
    private String user_image;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getUser_image() {
        return user_image;
    }
}
