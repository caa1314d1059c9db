package com.hw.cbread.world.bookbar.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 书吧帖子列表实体
 */
public class EnterBookBar extends BaseEntity {
}
