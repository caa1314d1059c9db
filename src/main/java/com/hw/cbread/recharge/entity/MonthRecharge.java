/*
 * Holds one monthly recharge option as string fields filled through setters, and builds a per-user
 * payment link whenever the pay URL is read.
 */
package com.hw.cbread.recharge.entity;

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
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getRtype() {
      return this.rtype;
   }

   public void setRtype(String rtype) {
      this.rtype = rtype;
   }

   public String getMoney() {
      return this.money;
   }

   public void setMoney(String money) {
      this.money = money;
   }

   public String getOld_money() {
      return this.old_money;
   }

   public void setOld_money(String old_money) {
      this.old_money = old_money;
   }

   public String getAdditional() {
      return this.additional;
   }

   public void setAdditional(String additional) {
      this.additional = additional;
   }

   public String getPay_url() {
      // Keeps the text before the first match of ".html" (split takes a regex, so "." matches any
      // character) and adds the session user and sign, e.g. "pay/7.html" for user 42 becomes
      // "pay/7/user_id/42/user_sign/<sign>.html"; throws NullPointerException if setPay_url was
      // never called.
      return this.pay_url.split(".html")[0] + "/user_id/" + UserSession.getUserId() + "/user_sign/" + UserSession.computeSign() + ".html";
   }

   public void setPay_url(String pay_url) {
      this.pay_url = pay_url;
   }
}
