package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 充值方式实体
 */
public class RechargeInfo extends BaseEntity {
    private String id;
    private String name;
    private String status;
    private String referer;
    private ArrayList<MonthRecharge> item;
    private ArrayList<RechargeExchangInfo> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getReferer() {
        return referer;
    }

    public ArrayList<MonthRecharge> getItem() {
        return item;
    }

    public ArrayList<RechargeExchangInfo> getList() {
        return list;
    }
}
