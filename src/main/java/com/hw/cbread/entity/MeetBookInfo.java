/*
 * Holds the display fields of one book as Strings: id, type id, name, cover, author, description,
 * a finish flag and a month_vip flag. It has the same fields as FilmMoreInfo plus is_finish and
 * month_vip. Setters store values as given.
 */
package com.hw.cbread.entity;

public class MeetBookInfo {
	
	/**
	 * The id is a String, so matching it against an int id needs parsing or String.valueOf on the
	 * int.
	 */
	private String book_id;
	//类型
	private String type_id;
	//书名
	private String book_name;
	//图片
	private String cover_url;
	//作者
	private String author_name;
	//描述
	private String description;
	// 是否完结
	private String is_finish;
	// 包月标示(1：vip,0:不是vip)
	private String month_vip;
	public void setBook_id(String book_id){
		this.book_id = book_id;
	}
	public String getBook_id(){
		return this.book_id;
	}
	public void setType_id(String type_id){
		this.type_id = type_id;
	}
	public String getType_id(){
		return this.type_id;
	}
	public void setBook_name(String book_name){
		this.book_name = book_name;
	}
	public String getBook_name(){
		return this.book_name;
	}
	public void setCover_url(String cover_url){
		this.cover_url = cover_url;
	}
	public String getCover_url(){
		return this.cover_url;
	}
	public void setAuthor_name(String author_name){
		this.author_name = author_name;
	}
	public String getAuthor_name(){
		return this.author_name;
	}
	public void setDescription(String description){
		this.description = description;
	}
	public String getDescription(){
		return this.description;
	}
	public String getIs_finish() {
		return is_finish;
	}
	public void setIs_finish(String is_finish) {
		this.is_finish = is_finish;
	}
	/**
	 * Returns null until set; "1".equals(getMonth_vip()) treats null as not VIP without throwing.
	 */
	public String getMonth_vip() {
		return month_vip;
	}
	public void setMonth_vip(String month_vip) {
		this.month_vip = month_vip;
	}


}
