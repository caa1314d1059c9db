package com.hw.cbread.comment.entity;

import java.io.Serializable;

/**
 * 类描述：基础实体类
 */
public class BaseEntity implements Serializable {

}
