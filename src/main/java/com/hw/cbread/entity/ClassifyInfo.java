package com.hw.cbread.entity;

/**
 * 书库分类实体：id 为二级分类id，fid 为一级分类id
 */
public class ClassifyInfo {

    private String id;
    private String fid;
    private String name;
    private String count;
    private String cover_url;

    public String getId() {
        return id;
    }

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getCover_url() {
        return cover_url;
    }
}
