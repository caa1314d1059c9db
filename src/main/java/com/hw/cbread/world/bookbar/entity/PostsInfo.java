package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 书吧推荐帖子实体
 */
public class PostsInfo extends BaseEntity {
    private String id;
    private String title;
    private String content;
    private ArrayList<String> img_url;
    private String is_top;
    private String is_good;
    private String is_official;
    private String read_num;
    private String comment_num;
    private String collection_num;
    private String nick_name;
    private String user_image;
    private String submit_time;

    public String getId() {
        return id;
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

    public String getRead_num() {
        return read_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getCollection_num() {
        return collection_num;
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
