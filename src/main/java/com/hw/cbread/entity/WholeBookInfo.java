/*
 * Adds whole-book prices to CommonBookInfo, stored as strings and read back as ints.
 */
package com.hw.cbread.entity;

import com.hw.cbread.lib.entity.CommonBookInfo;

/**
 * 
 * 整本书信息实体
 * 
 */
public class WholeBookInfo extends CommonBookInfo {

	private String whole_price;// 整本书价格
	private String original_whole_price;

	/**
	 * null yields 0 and "300" yields 300, but a decimal or empty string makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	public int getWhole_price() {
		return whole_price == null ? 0 : Integer.parseInt(whole_price);
	}

	public void setWhole_price(String whole_price) {
		this.whole_price = whole_price;
	}

	public int getOriginal_whole_price() {
		return original_whole_price==null?0:Integer.parseInt(original_whole_price);
	}

	public void setOriginal_whole_price(String original_whole_price) {
		this.original_whole_price = original_whole_price;
	}
}
