package com.hw.cbread.entity;

/**
 * 书籍详情
 *
 */

public class BookInfo {
	// 书id
	private int book_id;
	// 书名
	private String book_name;
	// 作者名字
	private String author_name;
	// 书的属性
	private int attribution;
	/**
	 * ftype_id has no comment of its own; only the shown code sets and reads it, so its meaning
	 * rests with whoever fills it in.
	 */
	private int ftype_id;
	// 书分类id
	private int stype_id;
	// 状态（是否完结)
	private int status;
	// 是否收费 0（普通），1（收费），2（VIP免费），
	private int is_vip;
	// 书的描述
	private String description;
	// 封面url
	private String cover_url;
	// 关键字
	private String keyword;
	// 字数
	private int word_count;
	// 总章节
	private int chapter_count;
	// 第一章id
	private int first_chapter_id;
	// 第一章名字
	private String first_chapter_name;
	// 最后一章
	private int last_update_chapter_id;
	// 最后一章名字
	private String last_update_chapter_name;
	// 是否收藏
	private int is_collection;

	// 阅读指数
	private String read_num;
	// 是否限时免费（1：是，0：否）
	private String is_free;

	// 所属分类名字
	private String category_name;
	// 包月标示(1：vip,0:不是vip)
	private String month_vip;
	// 临近免费
	private String nearing_free;


	/**
	 * Several flags here are Strings while status, is_vip and is_collection are ints, so a "1"
	 * check must compare text on some fields and numbers on others.
	 */
	public String getNearing_free() {
		return nearing_free;
	}

	public void setNearing_free(String nearing_free) {
		this.nearing_free = nearing_free;
	}

	public String getCategory_name() {
		return category_name;
	}

	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}

	public String getMonth_vip() {
		return month_vip;
	}

	public void setMonth_vip(String month_vip) {
		this.month_vip = month_vip;
	}

	/**
	 * is_free is the String "1" for a limited-time free book and "0" otherwise; compare with
	 * equals, since == on Strings tests identity.
	 */
	public String getIs_free() {
		return is_free;
	}

	public void setIs_free(String is_free) {
		this.is_free = is_free;
	}

	/**
	 * read_num is kept as a String, so sorting or adding it needs a parse that can fail on empty
	 * or non-numeric text.
	 */
	public String getRead_num() {
		return read_num;
	}

	public void setRead_num(String read_num) {
		this.read_num = read_num;
	}

	/**
	 * is_collection is an int, so an unset value reads as 0 and looks the same as "not collected".
	 */
	public int getIs_collection() {
		return is_collection;
	}

	public void setIs_collection(int is_collection) {
		this.is_collection = is_collection;
	}

	public String getLast_update_chapter_name() {
		return last_update_chapter_name;
	}

	public void setLast_update_chapter_name(String last_update_chapter_name) {
		this.last_update_chapter_name = last_update_chapter_name;
	}

	/**
	 * @param book_id
	 *            the book_id to set
	 */
	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	/**
	 * @return the book_id
	 */
	public int getBook_id() {
		return book_id;
	}

	/**
	 * @param book_name
	 *            the book_name to set
	 */
	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	/**
	 * @return the book_name
	 */
	public String getBook_name() {
		return book_name;
	}

	/**
	 * @param author_name
	 *            the author_name to set
	 */
	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	/**
	 * @return the author_name
	 */
	public String getAuthor_name() {
		return author_name;
	}

	/**
	 * @param attribution
	 *            the attribution to set
	 */
	public void setAttribution(int attribution) {
		this.attribution = attribution;
	}

	/**
	 * @return the attribution
	 */
	public int getAttribution() {
		return attribution;
	}

	/**
	 * @param ftype_id
	 *            the ftype_id to set
	 */
	public void setFtype_id(int ftype_id) {
		this.ftype_id = ftype_id;
	}

	/**
	 * @return the ftype_id
	 */
	public int getFtype_id() {
		return ftype_id;
	}

	/**
	 * @param stype_id
	 *            the stype_id to set
	 */
	public void setStype_id(int stype_id) {
		this.stype_id = stype_id;
	}

	/**
	 * @return the stype_id
	 */
	public int getStype_id() {
		return stype_id;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @param is_vip
	 *            the is_vip to set
	 */
	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	/**
	 * @return the is_vip
	 */
	public int getIs_vip() {
		return is_vip;
	}

	/**
	 * @param description
	 *            the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param cover_url
	 *            the cover_url to set
	 */
	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	/**
	 * @return the cover_url
	 */
	public String getCover_url() {
		return cover_url;
	}

	/**
	 * @param keyword
	 *            the keyword to set
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return the keyword
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @return the chapter_count
	 */
	public int getChapter_count() {
		return chapter_count;
	}

	/**
	 * @param chapter_count
	 *            the chapter_count to set
	 */
	public void setChapter_count(int chapter_count) {
		this.chapter_count = chapter_count;
	}

	/**
	 * @param word_count
	 *            the word_count to set
	 */
	public void setWord_count(int word_count) {
		this.word_count = word_count;
	}

	/**
	 * @return the word_count
	 */
	public int getWord_count() {
		return word_count;
	}

	/**
	 * @return the first_chapter_id
	 */
	public int getFirst_chapter_id() {
		return first_chapter_id;
	}

	/**
	 * @param first_chapter_id
	 *            the first_chapter_id to set
	 */
	public void setFirst_chapter_id(int first_chapter_id) {
		this.first_chapter_id = first_chapter_id;
	}

	/**
	 * @return the first_chapter_name
	 */
	public String getFirst_chapter_name() {
		return first_chapter_name;
	}

	/**
	 * @param first_chapter_name
	 *            the first_chapter_name to set
	 */
	public void setFirst_chapter_name(String first_chapter_name) {
		this.first_chapter_name = first_chapter_name;
	}

	/**
	 * @param last_update_chapter_id
	 *            the last_update_chapter_id to set
	 */
	public void setLast_update_chapter_id(int last_update_chapter_id) {
		this.last_update_chapter_id = last_update_chapter_id;
	}

	/**
	 * @return the last_update_chapter_id
	 */
	public int getLast_update_chapter_id() {
		return last_update_chapter_id;
	}


}
