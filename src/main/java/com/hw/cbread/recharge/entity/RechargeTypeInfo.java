/*
 * Describes one payment method shown on the recharge screen: its type, name, status, tips, icon
 * and, for the wap flow, a payment page address. getPay_url does not return the stored address
 * unchanged. On each call it appends the current user's id and a computed signature as query
 * parameters.
 */
package com.hw.cbread.recharge.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.UserSession;

/**
 * 充值方式实体类
 */
public class RechargeTypeInfo extends BaseEntity {
    /** 支付方式，2为wap支付流程 */
    private String pay_type;

    /** 支付方式名字  */
    private String pay_name;

    /** 状态 */
    private String status;

    /** wap支付专属 */
    private String pay_url;

    /** 支付提示 */
    private String pay_tips;

    /** 充值方式图片地址 */
    private String icon_url;

    /**
     * Pay type value for the wap payment flow, which is the flow that uses pay_url. Compare it
     * against getPay_type().
     */
    public static final String WAP = "2";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_tips(String pay_tips) {
        this.pay_tips = pay_tips;
    }

    public String getPay_tips() {
        return pay_tips;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getPay_url() {
        // The URL is rebuilt from the session on every call, so the id and sign reflect the user
        // at call time. For example, a stored "/pay" becomes "/pay?user_id=<id>&user_sign=<sign>".
        return pay_url + "?user_id=" + UserSession.getUserId() + "&user_sign=" + UserSession.computeSign();
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
