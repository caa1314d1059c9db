package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 提现记录实体
 */
public class WithDraw extends BaseEntity {
}
