package com.hw.cbread.entity;

import java.util.List;

/**
 * 充值记录列表实体
 */
public class RechargeRecord {
    private List<RechargeRecordInfo> data;

    public List<RechargeRecordInfo> getData() {
        return data;
    }

    public static class RechargeRecordInfo extends com.hw.cbread.my.entity.RechargeRecordInfo {
    }
}
