package com.hw.cbread.model;

/**
 * A bookmark of the older reader: whose it is, where (the chapter with its neighbours and the
 * offset and length of the marked page in the chapter file), the text marked and when. An
 * unsaved one has no id.
 */
public class Bookmark {
	private String id;
	private String userId;
	private String time;
	private String bookId;
	private String bookName;
	private String chapterOrder;
	private String chapterName;
	private String prevChapterOrder;
	private String nextChapterOrder;
	private int begin;
	private int length;
	private String text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** The id the directory removes it by. */
	public String getMarkId() {
		return id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public String getChapterOrder() {
		return chapterOrder;
	}

	public void setChapterOrder(String chapterOrder) {
		this.chapterOrder = chapterOrder;
	}

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getPrevChapterOrder() {
		return prevChapterOrder;
	}

	public void setPrevChapterOrder(String prevChapterOrder) {
		this.prevChapterOrder = prevChapterOrder;
	}

	public String getNextChapterOrder() {
		return nextChapterOrder;
	}

	public void setNextChapterOrder(String nextChapterOrder) {
		this.nextChapterOrder = nextChapterOrder;
	}

	public int getBegin() {
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
