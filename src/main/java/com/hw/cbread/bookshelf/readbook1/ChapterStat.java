package com.hw.cbread.bookshelf.readbook1;

/**
 * A request to BookReader for one chapter: the book, the chapter's order ("" or null for the
 * first), which way the reader is going ("next", "per" for back, "direct" from the directory,
 * "refresh" for the chapter being read), and what the asking screen knows of it.
 */
public class ChapterStat {
	private String bookId;
	private String bookName;
	private String chapterOrder;
	private String chapterName;
	private String direction;
	private String coin;
	private String wordCount;
	private String type;
	private String tag;
	private String price;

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

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setWordCount(String wordCount) {
		this.wordCount = wordCount;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
