package com.hw.cbread.record;

/**
 * 订阅（消费）记录：一本书的章节购买，或详情里的一章
 */
public class SubscribeRecord {
	private String book_id;
	private String book_name;
	private String chapter_name;
	private String price;
	private String submit_time;

	public String getBookId() {
		return book_id;
	}

	public String getName() {
		return book_name;
	}

	public String getChapterName() {
		return chapter_name;
	}

	public String getPrice() {
		return price;
	}

	public String getTime() {
		return submit_time;
	}
}
