/*
 * Adds one BookCollectInfo value, kept in info, to the CommonBookInfo list that its BaseListEntity
 * base carries, so both travel together in one object.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.entity.CommonBookInfo;

/**
 * 书评区合集数据实体
 * 
 */
public class BaseBookCollectData extends BaseListEntity<CommonBookInfo> {
	
	private BookCollectInfo info;

	public BookCollectInfo getInfo() {
		return info;
	}

	public void setInfo(BookCollectInfo info) {
		this.info = info;
	}
	
}
