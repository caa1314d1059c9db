package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 我的回帖实体
 */
public class ReturnPost extends BaseEntity {
    private String pid;
    private String title;
    private ArrayList<MyReturnPost> list;

    public String getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<MyReturnPost> getList() {
        return list;
    }

    public static class MyReturnPost extends BaseEntity {
        private String content;
        private String submit_time;

        public String getContent() {
            return content;
        }

        public String getSubmit_time() {
            return submit_time;
        }
    }
}
