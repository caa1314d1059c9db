package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 福利实体
 */
public class Welfare extends BaseEntity {
    private String img_url;
    private String link_url;

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }
}
