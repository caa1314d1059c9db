/*
 * Wraps a single BookRecommend value under the field data, with no other state or logic.
 */
package com.hw.cbread.entity;

/**
 * 书库推荐分类实体
 * 
 */
public class BookRecommendIndex {
	
	private BookRecommend data;

	public BookRecommend getData() {
		return data;
	}

	public void setData(BookRecommend data) {
		this.data = data;
	}

}
