/*
 * A plain data holder for one book bar, which pairs the bar's name, icon, description and post
 * count with an unread marker. Every value is kept as a String with its own getter and setter, and
 * no field is checked or converted here.
 */
package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class BookBarInfo extends BaseEntity {
    private String id;
    private String bar_name;
    private String bar_icon;
    private String bar_description;
    /**
     * The post count is stored as text, so a caller that needs a number must parse it and handle a
     * null or non-numeric value itself.
     */
    private String post_num;
    private String unread;
    public String getPost_num() {
        return post_num;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }
    public void setId(String id){
        this.id=id;
    }
    public String getId(){
        return id;
    }

    public void setBar_name(String bar_name) {
        this.bar_name = bar_name;
    }
    public String getBar_name() {
        return bar_name;
    }

    public void setBar_icon(String bar_icon) {
        this.bar_icon = bar_icon;
    }
    public String getBar_icon() {
        return bar_icon;
    }

    public void setBar_description(String bar_description) {
        this.bar_description = bar_description;
    }
    public String getBar_description() {
        return bar_description;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
    public String getUnread() {
        return unread;
    }

}
