package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.entity.BookInfo;

/**
 * 书籍列表
 * 阅读记录
 * 推荐
 *
 */
public class BookInfoListEntity extends BaseListEntity<BookInfo> {

}
