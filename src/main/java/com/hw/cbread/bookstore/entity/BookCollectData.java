package com.hw.cbread.bookstore.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.entity.BookCollectInfo;

import java.util.List;

/**
 * 书单分类数据实体
 */
public class BookCollectData extends BaseEntity {
    private String type_id;
    private List<BookCollectInfo> list;

    public String getType_id() {
        return type_id;
    }

    public List<BookCollectInfo> getList() {
        return list;
    }
}
