/*
 * One day's income point, holding a CPS amount, a reward amount and an int logtime.
 * IncomeDetail.getRewardTrendDatas reads these points to build chart series and scale values.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class DateIncome extends BaseEntity {

    /**
     * CPS收益
     */
    private float money_count;

    /**
     * 打赏收益
     */
    private float reward_money;

    /**
     * Becomes this point's scale value, and the code never converts it.
     */
    private int logtime;

    public float getMoney_count() {
        return money_count;
    }

    public void setMoney_count(float money_count) {
        this.money_count = money_count;
    }

    public float getReward_money() {
        return reward_money;
    }

    public void setReward_money(float reward_money) {
        this.reward_money = reward_money;
    }

    public int getLogtime() {
        return logtime;
    }

    public void setLogtime(int logtime) {
        this.logtime = logtime;
    }
}
