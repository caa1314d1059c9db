/*
 * Adds a total income and a month string to a BaseListEntity whose items are BookIncome rows, so
 * one object carries both the per-book list and its summary.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseListEntity;

/**
 * 收入列表
 */
public class MonthIncome extends BaseListEntity<BookIncome> {
    /**
     * 总收入
     */
    private String all_income;

    /**
     * 当前月份
     */
    private String logtime;

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getLogtime() {
        return logtime;
    }

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }
}
