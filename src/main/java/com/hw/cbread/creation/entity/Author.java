/*
 * Holds an author's profile and contact fields as plain strings. The setters store values
 * unchanged, and the getters normalise them on the way out. Every getter turns a null field into
 * an empty string and removes all ASCII spaces, so callers can display or compare the results
 * without null checks.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class Author extends BaseEntity {
    private String author_name; // 作者笔名
    private String qq; // qq
    private String mobile; // 手机号码
    private String real_name; // 用户名（真实姓名）
    private String idcard; // 身份证号码
    private String address; // 家庭住址
    private String neteditor_id; // 网编id
    private String webedit; // 责任编辑
    private String webediteam; // 所属编辑团队

    /**
     * replaceAll takes a regex, but a single space matches only the U+0020 character, so tabs and
     * full-width spaces survive; for example "ab c d" reads back as "abcd". Every getter below
     * follows the same rule.
     */
    public String getAuthor_name() {
        return author_name != null ? author_name.replaceAll(" ", "") : "";
    }

    /**
     * Setters keep the raw value, and normalisation happens only on read, so the field itself may
     * still hold null or spaces.
     */
    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getQq() {
        return qq != null ? qq.replaceAll(" ", "") : "";
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMobile() {
        return mobile != null ? mobile.replaceAll(" ", "") : "";
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReal_name() {
        return real_name != null ? real_name.replaceAll(" ", "") : "";
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIdcard() {
        return idcard != null ? idcard.replaceAll(" ", "") : "";
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAddress() {
        return address != null ? address.replaceAll(" ", "") : "";
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNeteditor_id() {
        return neteditor_id != null ? neteditor_id.replaceAll(" ", "") : "";
    }

    public void setNeteditor_id(String neteditor_id) {
        this.neteditor_id = neteditor_id;
    }

    public String getWebedit() {
        return webedit != null ? webedit.replaceAll(" ", "") : "";
    }

    public void setWebedit(String webedit) {
        this.webedit = webedit;
    }

    public String getWebediteam() {
        return webediteam != null ? webediteam.replaceAll(" ", "") : "";
    }

    public void setWebediteam(String webediteam) {
        this.webediteam = webediteam;
    }
}
