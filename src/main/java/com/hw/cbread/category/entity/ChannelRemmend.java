/*
 * Holds one channel entry: a channel name, two book-type identifier strings and a women's-channel
 * flag. The setters store values unchecked, and the getters return them unchanged.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class ChannelRemmend extends BaseEntity {
	private String channel_name;
	private String bookTypeTid;
	private String bookTypeFid;
	private boolean isWoman;

	/**
	 * By JavaBeans naming, this pair describes a boolean property called woman, not isWoman; it
	 * reads false until set.
	 */
	public boolean isWoman() {
		return isWoman;
	}

	public void setWoman(boolean isWoman) {
		this.isWoman = isWoman;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public String getBookTypeTid() {
		return bookTypeTid;
	}

	public void setBookTypeTid(String bookTypeTid) {
		this.bookTypeTid = bookTypeTid;
	}

	public String getBookTypeFid() {
		return bookTypeFid;
	}

	public void setBookTypeFid(String bookTypeFid) {
		this.bookTypeFid = bookTypeFid;
	}

}
