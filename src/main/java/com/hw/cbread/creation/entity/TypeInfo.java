package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.List;

/**
 * 作品分类实体
 */
public class TypeInfo extends BaseEntity {
    private String fid;
    private String cid;
    private String name;
    private String channel;
    private List<TypeInfo> type_list;

    public String getFid() {
        return fid;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public List<TypeInfo> getType_list() {
        return type_list;
    }

    @Override
    public String toString() {
        return name;
    }
}
