package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 我收藏的帖子实体
 */
public class MyCollection extends BaseEntity {
    private String id;
    private String bid;
    private String bar_name;
    private String title;
    private ArrayList<String> img_url;
    private String nick_name;
    private String user_image;
    private String submit_time;

    public String getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getBar_name() {
        return bar_name;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImg_url() {
        return img_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getSubmit_time() {
        return submit_time;
    }
}
