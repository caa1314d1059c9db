package com.hw.cbread.comment.entity;

/**
 * 类描述：单个数据实体，data 为返回的数据
 */
public class BaseDataEntity<T> extends BaseEntity {

    private T data;

    public T getData() {
        return data;
    }
}
