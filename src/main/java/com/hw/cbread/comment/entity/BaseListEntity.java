package com.hw.cbread.comment.entity;

import java.util.ArrayList;

/**
 * 类描述：列表数据实体，data 为当前页的数据，totalpage 为总页数
 */
public class BaseListEntity<T> extends BaseEntity {

    private int totalpage;

    private ArrayList<T> data;

    public int getTotalpage() {
        return totalpage;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
