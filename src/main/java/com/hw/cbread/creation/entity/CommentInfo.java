package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 作品评论实体
 */
public class CommentInfo extends BaseEntity {
    private String id;
    private String user_id;
    private String nick_name;
    private String user_image;
    private String content;
    private String create_date;
    private boolean top;
    private ArrayList<StoreyInfo> storey;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ArrayList<StoreyInfo> getStorey() {
        return storey;
    }
}
