package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 我的帖子实体
 */
public class ThemeBookBar extends BaseEntity {
    private String pid;
    private String title;
    private String content;
    private ArrayList<String> img_url;
    private String submit_time;

    public String getPid() {
        return pid;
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

    public String getSubmit_time() {
        return submit_time;
    }
}
