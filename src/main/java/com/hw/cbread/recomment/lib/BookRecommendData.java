package com.hw.cbread.recomment.lib;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 推荐模块实体：type_id 为模块类型，ui_type 决定展示模块的 Fragment，time 为倒计时秒数
 */
public class BookRecommendData extends BaseEntity {

    private int type_id;
    private String type_name;
    private int ui_type;
    private long time;
    private ArrayList<BookRecommendInfo> booklist;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public int getUi_type() {
        return ui_type;
    }

    public void setUi_type(int ui_type) {
        this.ui_type = ui_type;
    }

    public long getTime() {
        return time;
    }

    public ArrayList<BookRecommendInfo> getBooklist() {
        return booklist;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setBooklist(ArrayList<BookRecommendInfo> booklist) {
        this.booklist = booklist;
    }
}
