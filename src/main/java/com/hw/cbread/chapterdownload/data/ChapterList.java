/*
 * Wraps a list of ChapterInfo items with paging and balance values. totalcount, minpage, maxpage
 * and usermoney are all kept as strings, so callers must parse them before doing arithmetic.
 */
package com.hw.cbread.chapterdownload.data;

import com.hw.cbread.comment.entity.BaseListEntity;

public class ChapterList extends BaseListEntity<ChapterInfo> {
	private String totalcount;
	private String minpage;
	private String maxpage;
	private String usermoney;

	public String getTotalcount() {
		return totalcount;
	}

	public void setTotalcount(String totalcount) {
		this.totalcount = totalcount;
	}

	public String getMinpage() {
		return minpage;
	}

	public void setMinpage(String minpage) {
		this.minpage = minpage;
	}

	public String getMaxpage() {
		return maxpage;
	}

	public void setMaxpage(String maxpage) {
		this.maxpage = maxpage;
	}

	public String getUsermoney() {
		return usermoney;
	}

	public void setUsermoney(String usermoney) {
		this.usermoney = usermoney;
	}
}
