package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 帖子评论实体
 */
public class PostComment extends BaseEntity {
    private String rid;
    private String pid;
    private String bid;
    private String user_id;
    private String nick_name;
    private String user_image;
    private String content;
    private String submit_time;
    private String like_num;
    private String reliy_num;
    private String is_landlord;
    private String sortid;
    private boolean is_like;
    private ArrayList<MoreReply> storey;

    public String getRid() {
        return rid;
    }

    public String getPid() {
        return pid;
    }

    public String getBid() {
        return bid;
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

    public String getSubmit_time() {
        return submit_time;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getReliy_num() {
        return reliy_num;
    }

    public String getIs_landlord() {
        return is_landlord;
    }

    public boolean is_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public ArrayList<MoreReply> getStorey() {
        return storey;
    }

    public String getSortidStr() {
        return sortid + "楼";
    }
}
