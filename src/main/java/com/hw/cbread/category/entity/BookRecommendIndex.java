/*
 * Wraps a single BookRecommend payload in a BaseEntity subclass, and exposes it through a plain
 * getter and setter.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.entity.BookRecommend;

public class BookRecommendIndex extends BaseEntity {

	private BookRecommend data;

	public BookRecommend getData() {
		return data;
	}

	public void setData(BookRecommend data) {
		this.data = data;
	}

}
