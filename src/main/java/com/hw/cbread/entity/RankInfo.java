package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 排行榜实体
 */
public class RankInfo extends BaseEntity {

}
