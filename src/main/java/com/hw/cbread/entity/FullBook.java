/*
 * Holds one page of a paged book listing: a total page count and a list of FullBookInfo entries
 * for that page. Its entries carry the same fields as BookTypeDetail.BookData but are a separate
 * type, so one cannot be passed where the other is expected. All setters store values as given.
 */
package com.hw.cbread.entity;

import java.util.List;

public class FullBook {
	// 总页数
	private int totalpage;
	private List<FullBookInfo> data;

	public void setTotalpage(int totalpage){
		this.totalpage = totalpage;
	}
	/**
	 * Returns 0 until setTotalpage is called.
	 */
	public int getTotalpage(){
		return this.totalpage;
	}
	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setData(List<FullBookInfo> data){
		this.data = data;
	}
	public List<FullBookInfo> getData(){
		return this.data;
	}

	/**
	 * Non-static inner class, so it needs an enclosing FullBook instance. All values are Strings:
	 * is_finish and month_vip are codes compared as text, and word_count or last_update_chapter_id
	 * must be parsed, e.g. Integer.parseInt("120000"), before arithmetic.
	 */
	public class FullBookInfo{
		// 书的id
		private String book_id;
		// 图片
		private String cover_url;
		// 书名
		private String book_name;
		// 包月标示(1：vip,0:不是vip)
		private String month_vip;
		// 作者
		private String author_name;
		// 描述
		private String description;
		// 是否完结
		private String is_finish;
		// 字数
		private String word_count;
		// 最后章节名字
		private String last_update_chapter_name;
		// 最后章节id
		private String last_update_chapter_id;
		// 创建时间
		private String create_date;
		public void setBook_id(String book_id){
			this.book_id = book_id;
		}
		public String getBook_id(){
			return this.book_id;
		}
		public void setCover_url(String cover_url){
			this.cover_url = cover_url;
		}
		public String getCover_url(){
			return this.cover_url;
		}
		public String getMonth_vip() {
			return month_vip;
		}
		public void setMonth_vip(String month_vip) {
			this.month_vip = month_vip;
		}
		public void setBook_name(String book_name){
			this.book_name = book_name;
		}
		public String getBook_name(){
			return this.book_name;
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
		public void setIs_finish(String is_finish){
			this.is_finish = is_finish;
		}
		public String getIs_finish(){
			return this.is_finish;
		}
		public void setWord_count(String word_count){
			this.word_count = word_count;
		}
		public String getWord_count(){
			return this.word_count;
		}
		public void setLast_update_chapter_name(String last_update_chapter_name){
			this.last_update_chapter_name = last_update_chapter_name;
		}
		public String getLast_update_chapter_name(){
			return this.last_update_chapter_name;
		}
		public void setLast_update_chapter_id(String last_update_chapter_id){
			this.last_update_chapter_id = last_update_chapter_id;
		}
		public String getLast_update_chapter_id(){
			return this.last_update_chapter_id;
		}
		public void setCreate_date(String create_date){
			this.create_date = create_date;
		}
		public String getCreate_date(){
			return this.create_date;
		}
	}
}
