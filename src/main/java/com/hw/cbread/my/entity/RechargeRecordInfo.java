package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 充值记录实体
 */
public class RechargeRecordInfo extends BaseEntity {
    private String type;
    private String rtype;
    private String number;
    private String result_date;

    public String getType() {
        return type;
    }

    public String getRtype() {
        return rtype;
    }

    public String getNumber() {
        return number;
    }

    public String getResult_date() {
        return result_date;
    }
}
