/*
 * Holds one recharge denomination for display: exchange rate, bonus coins, pay amount, pay type,
 * icon type, payment page address and whether it is the selected option. All amounts are kept as
 * strings and returned as they were set. wxpay_url and referer can be read here but have no setter
 * among these methods.
 */
package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 *
 * 充值兑换信息
 */
public class RechargeExchangInfo extends BaseEntity {

    /** 比列 */
    private String exchange_rate;

    /** 赠送阅币  */
    private String give_money;

    /** 支付金额 */
    private String pay_money;

    private String pay_type;

    private String icon_type;
    /** 该面额的支付页地址 */
    private String wxpay_url;
    private String referer;
    /** 是否为选中的面额 */
    private boolean ischeck;

    public String getWxpay_url() {
        return wxpay_url;
    }

    public String getReferer() {
        return referer;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    /**
     * Marks this denomination as the selected one. Nothing here clears the flag on other
     * instances, so any single-choice rule is up to the caller.
     */
    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getIcon_type() {
        // Falls back to "1" when no icon type was set, so this getter never returns null.
        return icon_type == null ? "1" : icon_type;
    }

    public void setIcon_type(String icon_type) {
        this.icon_type = icon_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setGive_money(String give_money) {
        this.give_money = give_money;
    }

    public String getGive_money() {
        return give_money;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }
}
