/*
 * Tags one FileData with an item type, FOLD or FILE; both are fixed by the constructor and have no
 * setters.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.reading.data.FileData;

/***
 *
 * 本地扫描到的文件
 */
public class SDFileItem extends BaseEntity{

	
	public static final int FOLD = 1;
	public static final int FILE = 2;
	
	private FileData data;
	private int itemType;
	
	/**
	 * itemType is stored unchecked, so values other than 1 or 2 are accepted.
	 */
	public SDFileItem(int itemType, FileData data) {
		this.data = data;
		this.itemType = itemType;
	}

	public FileData getData() {
		return data;
	}

	public int getItemType() {
		return itemType;
	}
	
}
