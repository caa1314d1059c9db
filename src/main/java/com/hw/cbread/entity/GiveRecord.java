/*
 * Holds a list of GiveRecordInfo entries, each naming a book by id, name, cover and author, with a
 * submit time. All values are Strings stored as given. A null result from getData means setData
 * was never called or was given null.
 */
package com.hw.cbread.entity;

import java.util.List;

public class GiveRecord {

	private List<GiveRecordInfo> data;

	public void setData(List<GiveRecordInfo> data){
		this.data = data;
	}
	public List<GiveRecordInfo> getData(){
		return this.data;
	}

	/**
	 * Non-static inner class. submit_time is unparsed text, so ordering records by time needs
	 * parsing first; string order matches time order only for fixed-width formats.
	 */
	public class GiveRecordInfo{
		// 书的id
		private String book_id;
		// 书名
		private String book_name;
		// 图片
		private String cover_url;
		// 作者
		private String author_name;
		//提交时间
		private String submit_time;
		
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
		public String getSubmit_time() {
			return submit_time;
		}
		public void setSubmit_time(String submit_time) {
			this.submit_time = submit_time;
		}
	}
}
