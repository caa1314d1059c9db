package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 包月套餐实体
 */
public class Month extends BaseEntity {
    private String type_id;
    private String title;
    private String additional;
    private String money;
    private String old_money;

    public String getType_id() {
        return type_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdditional() {
        return additional;
    }

    public String getMoney() {
        return money;
    }

    public String getOld_money() {
        return old_money;
    }
}
