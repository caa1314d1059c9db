/*
 * Holds one page of a ranking list: the list name, the total page count and the books on that
 * page, each a BookData. Values are stored exactly as set, with no checks. A null or empty data
 * list and a totalpage of zero pass through unchanged, so callers reading getData must handle null
 * themselves.
 */
package com.hw.cbread.entity;

import java.util.List;

public class BookRankDetailInfo {
	// 总页数量
	private int totalpage;
	// 排行榜名字
	private String rank_name;
	/**
	 * Books on the current page; setData keeps the caller's list object itself, so changes made to
	 * it afterwards show through getData.
	 */
	private List<BookData> data;

	public void setRank_name(String rank_name){
		this.rank_name = rank_name;
	}
	public String getRank_name(){
		return this.rank_name;
	}

	public void setTotalpage(int totalpage){
		this.totalpage = totalpage;
	}
	public int getTotalpage(){
		return this.totalpage;
	}
	public void setData(List<BookData> data){
		this.data = data;
	}
	public List<BookData> getData(){
		return this.data;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing BookRankDetailInfo and
	 * cannot be created without one. All its values, counts included, are Strings, so an all_count
	 * of "1500" must be parsed before sorting or arithmetic.
	 */
	public class BookData{
		// 累计点击量
		private String all_count;
		// 书的id
		private String book_id;
		// 是否完
		private String is_finish;		
		// 包月标示(1：vip,0:不是vip)
		private String month_vip;		
		// 字数
		private String word_count;
		// 书描述
		private String description;
		// 作者
		private String author_name;
		// 书名
		private String book_name;
		// 书的分类
		private String name;
		// 图片
		private String cover_url;
		
		public void setAll_count(String all_count){
			this.all_count = all_count;
		}
		public String getAll_count(){
			return this.all_count;
		}
		public void setBook_id(String book_id){
			this.book_id = book_id;
		}
		public String getBook_id(){
			return this.book_id;
		}
		public String getMonth_vip() {
			return month_vip;
		}
		public void setMonth_vip(String month_vip) {
			this.month_vip = month_vip;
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
		public void setDescription(String description){
			this.description = description;
		}
		public String getDescription(){
			return this.description;
		}
		public void setAuthor_name(String author_name){
			this.author_name = author_name;
		}
		public String getAuthor_name(){
			return this.author_name;
		}
		public void setBook_name(String book_name){
			this.book_name = book_name;
		}
		public String getBook_name(){
			return this.book_name;
		}
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return this.name;
		}
		public void setCover_url(String cover_url){
			this.cover_url = cover_url;
		}
		public String getCover_url(){
			return this.cover_url;
		}
	}
}
