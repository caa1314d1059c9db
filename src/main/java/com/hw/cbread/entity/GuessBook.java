/*
 * Wraps a list of GuessBookInfo, each holding the display fields of one book: cover, description,
 * finish flag, month_vip flag, word count, name, author and id. Values are stored as given with no
 * checks.
 */
package com.hw.cbread.entity;

import java.util.List;

public class GuessBook {
	
	/**
	 * Kept by reference, and returned as null if never set, so callers iterating over it must
	 * check first.
	 */
	private List<GuessBookInfo> data;

	public void setData(List<GuessBookInfo> data){
		this.data = data;
	}
	public List<GuessBookInfo> getData(){
		return this.data;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing GuessBook. is_finish and month_vip
	 * are String codes, so test them with equals, e.g. "1".equals(getMonth_vip()), which also
	 * yields false on null.
	 */
	public class GuessBookInfo{	
		//图片
		private String cover_url;
		//描述
		private String description;
		// 是否完结
		private String is_finish;
		// 包月标示(1：vip,0:不是vip)
		private String month_vip;
		//字数
		private String word_count;
		//书名
		private String book_name;
		//作者
		private String author_name;
		//书的id
		private String book_id;
		public void setBook_id(String book_id){
			this.book_id = book_id;
		}
		public String getBook_id(){
			return this.book_id;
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
		public void setWord_count(String word_count){
			this.word_count = word_count;
		}
		public String getWord_count(){
			return this.word_count;
		}
		public void setIs_finish(String is_finish){
			this.is_finish = is_finish;
		}
		public String getIs_finish(){
			return this.is_finish;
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
	}	

}
