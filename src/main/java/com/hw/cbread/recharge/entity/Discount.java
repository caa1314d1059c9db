package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 优惠券实体
 */
public class Discount extends BaseEntity {
    private String id;
    private String money;
    private int limit;
    private String status;
    private String end_date;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public int getLimit() {
        return limit;
    }

    public String getStatus() {
        return status;
    }

    public String getEnd_date() {
        return end_date;
    }
}
