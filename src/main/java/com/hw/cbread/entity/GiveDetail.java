/*
 * Holds a list of records, each giving a book name, an author, an amount and a submit time, all as
 * Strings. Nothing is parsed or checked.
 */
package com.hw.cbread.entity;

import java.util.List;

public class GiveDetail {

	private List<GiveDetailInfo> data;

	public void setData(List<GiveDetailInfo> data){
		this.data = data;
	}
	public List<GiveDetailInfo> getData(){
		return this.data;
	}

	
	public class GiveDetailInfo{
		// 书名
		private String book_name;
		// 红包金额
		private String amount;
		private String author_name;
		// 红包提交时间
		private String submit_time;
		
		public void setBook_name(String book_name){
			this.book_name = book_name;
		}
		public String getBook_name(){
			return this.book_name;
		}
		/**
		 * amount is kept as text, so summing records means parsing each one first, e.g. new
		 * BigDecimal("5.00"), which throws on non-numeric input.
		 */
		public void setAmount(String amount){
			this.amount = amount;
		}
		public String getAmount(){
			return this.amount;
		}
		
		public String getSubmit_time() {
			return submit_time;
		}
		public void setSubmit_time(String submit_time) {
			this.submit_time = submit_time;
		}
		public void setAuthor_name(String author_name){
			this.author_name = author_name;
		}
		public String getAuthor_name(){
			return this.author_name;
		}
	}
}
