package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 充值金额实体
 */
public class RechargeMoney extends BaseEntity {
    private ArrayList<RechargeExchangInfo> list;

    public ArrayList<RechargeExchangInfo> getList() {
        return list;
    }
}
