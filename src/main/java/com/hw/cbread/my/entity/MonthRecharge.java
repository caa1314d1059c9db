/*
 * Holds one recharge offer: its title, type, price fields and a payment page address. The getter
 * for that address appends the current user's id and a freshly computed sign, so each read gives a
 * link for the signed-in user.
 */
package com.hw.cbread.my.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.lib.UserSession;

public class MonthRecharge extends BaseEntity {

    private String title;
    private String rtype;
    private String money;
    private String old_money;
    private String additional;
    private String pay_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOld_money() {
        return old_money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    /**
     * Keeps the text before ".html", then appends the session values. split takes a regex, so the
     * dot matches any character. For example, "pay/id/5.html" becomes
     * "pay/id/5/user_id/<id>/user_sign/<sign>.html". pay_url must be set before this is called.
     */
    public String getPay_url() {
        return pay_url.split(".html")[0] + "/user_id/" + UserSession.getUserId() + "/user_sign/" + UserSession.computeSign() + ".html";
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }
}
