/*
 * Pairs a count, kept as a String, with a list. Nothing ties the count to the list size, so the
 * two can disagree.
 */
package com.hw.cbread.entity;

import java.util.List;

public class NewBookComment {
	
	private String count;
	private List<NewBookCommentInfo> list;

	public void setCount(String count){
		this.count = count;
	}
	public String getCount(){
		return this.count;
	}
	public void setList(List<NewBookCommentInfo> list){
		this.list = list;
	}
	public List<NewBookCommentInfo> getList(){
		return this.list;
	}


}
