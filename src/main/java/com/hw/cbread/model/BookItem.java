package com.hw.cbread.model;

/**
 * A book as the older shelf and reader keep it: the chapter being read with its neighbours (an
 * empty order: none), where in it the reader stopped, and the book's author and cover. As an
 * entry of the directory's chapter list it is a chapter: its price, whether it is sold to VIPs
 * only ("Y"), its title and flag as the list gives them, the day the list was fetched, and
 * whether it is the one being read.
 */
public class BookItem {
	private String bookId;
	private String bookName;
	private String chapterOrder;
	private String prevChapterOrder;
	private String nextChapterOrder;
	private String chapterName;
	private String author;
	private String cover;
	private String readOffset;
	private String price;
	private String vip;
	private String title;
	private String flag;
	private String updateDate;
	private boolean current;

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

	public String getChapterName() {
		return chapterName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getReadOffset() {
		return readOffset;
	}

	public void setReadOffset(String readOffset) {
		this.readOffset = readOffset;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}

	public boolean isCurrent() {
		return current;
	}
}
