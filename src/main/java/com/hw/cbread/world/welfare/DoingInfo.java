/*
 * Holds one welfare entry: a title, an image URL that DoingAdapter loads as the row image, and a
 * link URL that WelfareActivity passes to the web-view intent when the row is tapped.
 */
package com.hw.cbread.world.welfare;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 做点什么
 */
public class DoingInfo extends BaseEntity {

    //标题
    private String title;
    //图片URL
    private String cover_url;
    //跳转链接
    private String link_url;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getLink_url() {
        return link_url;
    }
}
