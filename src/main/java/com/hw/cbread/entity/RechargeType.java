/*
 * Holds a parsed list of payment options: the outer object carries only the data list, and each
 * RechargeTypeInfo entry holds four strings for a pay type, its display name, a tip text and an
 * icon URL. RechargeTypeInfo is a non-static inner class, so each instance belongs to an enclosing
 * RechargeType object.
 */
package com.hw.cbread.entity;

import java.util.List;

public class RechargeType {

    private List<RechargeTypeInfo> data;

    public void setData(List<RechargeTypeInfo> data) {
        this.data = data;
    }

    public List<RechargeTypeInfo> getData() {
        return data;
    }

    public class RechargeTypeInfo {

        private String pay_type;
        private String pay_name;
        private String pay_tips;
        private String icon_url;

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
    }
}
