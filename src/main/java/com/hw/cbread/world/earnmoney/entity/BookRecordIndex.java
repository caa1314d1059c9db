/*
 * Groups two book lists for the reading-history screen, the user's past reads and recommended
 * books, both of the same list type.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 阅读记录详情
 *
 */
public class BookRecordIndex extends BaseEntity {

	/**
	 * Fully qualified, yet it names the same class as the unqualified field below.
	 */
	private com.hw.cbread.world.earnmoney.entity.BookInfoListEntity read_record;//阅读记录。list
	private BookInfoListEntity recommend;//推荐。list

	public BookInfoListEntity getRead_record() {
		return read_record;
	}

	public void setRead_record(BookInfoListEntity read_record) {
		this.read_record = read_record;
	}

	public BookInfoListEntity getRecommend() {
		return recommend;
	}

	public void setRecommend(BookInfoListEntity recommend) {
		this.recommend = recommend;
	}
}
