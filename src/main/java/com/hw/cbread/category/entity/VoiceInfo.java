/*
 * Holds a book's basic descriptive data: name, author, type, click total, category, score,
 * description, finished marker, author id, chapter count, cover image and first chapter id. Every
 * member is a plain field with a getter and setter, and nothing is validated or derived. Unset
 * String fields read null, and the two int fields read 0.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 书籍基本信息
 */
public class VoiceInfo extends BaseEntity {
	private String book_name;
	private String author_name;
	private String book_type;
	/**
	 * Counts such as all_click and chapter_count are Strings, so callers must parse them before
	 * doing arithmetic, and an unset value is null.
	 */
	private String all_click;
	private String category_name;
	private int score;
	private String description;
	/**
	 * is_finish is a String, not a boolean, so any text supplied, including null, is kept
	 * unchanged.
	 */
	private String is_finish;
	private String author_id;
	private String chapter_count;
	private String cover_url;
	/**
	 * Unlike the String ids in this class, this is an int, like VoicePlayInfo's current chapter
	 * id; it reads 0 when unset.
	 */
	private int first_chapterid;

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getBook_name() {
		return book_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setBook_type(String book_type) {
		this.book_type = book_type;
	}

	public String getBook_type() {
		return book_type;
	}

	public void setAll_click(String all_click) {
		this.all_click = all_click;
	}

	public String getAll_click() {
		return all_click;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setIs_finish(String is_finish) {
		this.is_finish = is_finish;
	}

	public String getIs_finish() {
		return is_finish;
	}

	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}

	public String getAuthor_id() {
		return author_id;
	}

	public void setChapter_count(String chapter_count) {
		this.chapter_count = chapter_count;
	}

	public String getChapter_count() {
		return chapter_count;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public int getFirst_chapterid() {
		return first_chapterid;
	}

	public void setFirst_chapterid(int first_chapterid) {
		this.first_chapterid = first_chapterid;
	}
}
