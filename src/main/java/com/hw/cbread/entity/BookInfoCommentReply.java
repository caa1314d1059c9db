/*
 * Bundles one BookCommentInfo, kept in info, with the list of BookCommentReply entries carried by
 * its BaseListEntity base.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseListEntity;

/**
 * 
 * 书评详情数据实体
 * 
 */
public class BookInfoCommentReply extends BaseListEntity<BookCommentReply> {

	private BookCommentInfo info;

	public BookCommentInfo getInfo() {
		return info;
	}

	public void setInfo(BookCommentInfo info) {
		this.info = info;
	}
}
