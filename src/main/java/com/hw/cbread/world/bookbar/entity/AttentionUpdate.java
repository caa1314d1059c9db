package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 书吧帖子更新实体
 */
public class AttentionUpdate extends BaseEntity {
    private String id;
    private String bid;
    private String title;
    private String content;
    private ArrayList<String> img_url;
    private String is_top;
    private String is_good;
    private String is_official;
    private String nick_name;
    private String user_image;
    private String comment;
    private String timeago;

    public String getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImg_url() {
        return img_url;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getIs_good() {
        return is_good;
    }

    public String getIs_official() {
        return is_official;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getComment() {
        return comment;
    }

    public String getTimeago() {
        return timeago;
    }
}
