/*
 * Carries an income summary as display strings plus a list of DateIncome points, and turns that
 * list into chart input. getRewardTrendDatas walks data once and splits each point into a CPS
 * series, a reward series and a scale list. getTrendScaleDatas only returns the scale list that
 * this pass produced, so it must be called after getRewardTrendDatas.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.creation.widgets.RewardSeries;

import java.util.ArrayList;

public class IncomeDetail extends BaseEntity {
    /**
     * 现有已结算收入
     */
    private String all_income;

    private String last_day_income;

    /**
     * 当月总收入
     */
    private String now_all_income;

    private String now_buy_income;

    /**
     * 本月打赏收入
     */
    private String now_reward_income;

    /**
     * 当前月份
     */
    private String now_month;

    private ArrayList<DateIncome> data;

    /**
     * Filled only as a side effect of getRewardTrendDatas, and null until that method has run.
     */
    private ArrayList<Integer> scales;

    public ArrayList<DateIncome> getData() {
        return data;
    }

    public void setData(ArrayList<DateIncome> data) {
        this.data = data;
    }

    public String getNow_all_income() {
        return now_all_income;
    }

    public void setNow_all_income(String now_all_income) {
        this.now_all_income = now_all_income;
    }

    public String getNow_buy_income() {
        return now_buy_income;
    }

    public void setNow_buy_income(String now_buy_income) {
        this.now_buy_income = now_buy_income;
    }

    public String getNow_reward_income() {
        return now_reward_income;
    }

    public void setNow_reward_income(String now_reward_income) {
        this.now_reward_income = now_reward_income;
    }

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }

    public String getLast_day_income() {
        return last_day_income;
    }

    public void setLast_day_income(String last_day_income) {
        this.last_day_income = last_day_income;
    }

    public String getNow_month() {
        return now_month;
    }

    public void setNow_month(String now_month) {
        this.now_month = now_month;
    }

    /**
     * Appends a fixed suffix to now_month to form the heading text.
     */
    public String getMonthStr() {
        return now_month + "月总收入";
    }

    /**
     * Each call replaces scales with a new list, so repeated calls do not accumulate. With three
     * points, the result holds two series of three floats each, and scales holds the three
     * logtimes in the same order, so index i in every list refers to the same day. data must be
     * set first, because size() is read without a null check.
     */
    public ArrayList<RewardSeries> getRewardTrendDatas() {
        ArrayList<RewardSeries> arrayList = new ArrayList<>(); //二维动态数组
        ArrayList<Float> data1 = new ArrayList<>(); //CPS数据
        ArrayList<Float> data2 = new ArrayList<>(); //打赏数据
        scales = new ArrayList<>();
        int size = data.size(); //length of number of data points
        DateIncome current;
        for (int i = 0; i < size; i++) {
            current = data.get(i); //current data point
            data1.add(current.getMoney_count());
            data2.add(current.getReward_money());
            scales.add(current.getLogtime()); //日期
        }
        RewardSeries rewardSeries = new RewardSeries(0xff4c99c9);
        rewardSeries.setRewards(data1);
        RewardSeries rewardSeries2 = new RewardSeries(0xfff96650);
        rewardSeries2.setRewards(data2);
        // Index 0 of the result is the CPS series and index 1 is the reward series.
        arrayList.add(rewardSeries);
        arrayList.add(rewardSeries2);
        return arrayList;
    }

    public ArrayList<Integer> getTrendScaleDatas() {
        return scales;
    }
}
