package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 充值方式实体
 */
public class RechargeInfo extends BaseEntity {
    private ArrayList<MonthRecharge> item;

    public ArrayList<MonthRecharge> getItem() {
        return item;
    }
}
