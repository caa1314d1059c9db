package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 充值赠送实体
 */
public class Present extends BaseEntity {
    private String type;
    private String money;
    private String limit;
    private String num;
    private String end_day;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getLimit() {
        return limit;
    }

    public String getNum() {
        return num;
    }

    public String getEnd_day() {
        return end_day;
    }
}
