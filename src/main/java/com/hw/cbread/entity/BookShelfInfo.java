/*
 * Holds the books on a shelf together with reading progress for each: the chapter last read, the
 * line and start word reached, and when it was last read. BookShelfInfo only wraps a list of
 * BookData, and all values are stored as set with no checks. Unlike most sibling holders, BookData
 * is a static nested class and keeps ids and counts as ints rather than Strings.
 */
package com.hw.cbread.entity;

import java.util.Date;
import java.util.List;

/**
 * 书架书籍
 */
public class BookShelfInfo {
	/**
	 * Null until setData is called; the list is kept by reference, not copied.
	 */
	private List<BookData> data;

	public void setData(List<BookData> data) {
		this.data = data;
	}

	public List<BookData> getData() {
		return this.data;
	}

	/**
	 * Static nested class, so it can be created as new BookShelfInfo.BookData() with no enclosing
	 * shelf object. Unset int fields default to 0, so a book with no recorded progress reads 0 for
	 * last_read_chapter_id and start_word, never null.
	 */
	public static class BookData {
		// 图片
		private String cover_url;
		// 作者
		private String author_name;
		// 包月标示(1：vip,0:不是vip)
		private String month_vip;
		// 最后更新章节id
		private int last_update_chapter_id;
		// 全部章节
		private int all_chapter;
		// 正在阅读章节
		private int last_read_chapter_id;
		// 更多章节
		private int surplus;
		// 上次读到那一行
		private String line_text;
		// 最后一次阅读时间
		public Date last_read_time;
		// 章节名字
		private String last_update_chapter_name;
		// 书id
		private int book_id;
		// 书名
		private String book_name;
		// 开始字数
		private int start_word;

		public void setBook_id(int book_id) {
			this.book_id = book_id;
		}

		public int getBook_id() {
			return this.book_id;
		}

		public void setBook_name(String book_name) {
			this.book_name = book_name;
		}

		public String getBook_name() {
			return this.book_name;
		}

		public void setLast_update_chapter_name(
				String last_update_chapter_name) {
			this.last_update_chapter_name = last_update_chapter_name;
		}

		public String getLast_update_chapter_name() {
			return this.last_update_chapter_name;
		}

		public void setLast_update_chapter_id(int last_update_chapter_id) {
			this.last_update_chapter_id = last_update_chapter_id;
		}

		public int getLast_update_chapter_id() {
			return this.last_update_chapter_id;
		}

		public void setCover_url(String cover_url) {
			this.cover_url = cover_url;
		}

		public String getCover_url() {
			return this.cover_url;
		}

		public void setAll_chapter(int all_chapter) {
			this.all_chapter = all_chapter;
		}

		public int getAll_chapter() {
			return this.all_chapter;
		}

		public void setLast_read_chapter_id(int last_read_chapter_id) {
			this.last_read_chapter_id = last_read_chapter_id;
		}

		public int getLast_read_chapter_id() {
			return this.last_read_chapter_id;
		}

		public void setSurplus(int surplus) {
			this.surplus = surplus;
		}

		public int getSurplus() {
			return this.surplus;
		}

		public int getStart_word() {
			return start_word;
		}

		public void setStart_word(int start_word) {
			this.start_word = start_word;
		}

		public String getLine_text() {
			return line_text;
		}

		public void setLine_text(String line_text) {
			this.line_text = line_text;
		}

		/**
		 * last_read_time is declared public, so it can also be changed directly without going
		 * through setLast_read_time; it stays null until set.
		 */
		public Date getLast_read_time() {
			return last_read_time;
		}

		public void setLast_read_time(Date last_read_time) {
			this.last_read_time = last_read_time;
		}

		public String getAuthor_name() {
			return author_name;
		}

		public void setAuthor_name(String author_name) {
			this.author_name = author_name;
		}

		public String getMonth_vip() {
			return month_vip;
		}

		public void setMonth_vip(String month_vip) {
			this.month_vip = month_vip;
		}

	}
}
