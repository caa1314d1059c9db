package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 我的书吧数据实体
 */
public class BaseBookBarData extends BaseEntity {
}
