/*
 * Holds one chapter with its book, volume, price, purchase and navigation data. Gson fills it from
 * JSON, and ChapterCache writes it back as JSON, so its field names are the JSON keys. It also
 * implements DaoEntity for a database row, but getValues and setValueFromCursor move only ten of
 * its fields, both in the same column order. Chapter content, whole-book prices, purchase state
 * and neighbouring chapter ids are kept in the JSON form only, not in that row.
 */
package com.hw.cbread.chapterdownload.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.database.dao.DaoEntity;

/**
 * Field names serve as the Gson keys. Renaming a field leaves it null or zero when existing cached
 * files or incoming JSON are read.
 */
public class ChapterInfo extends BaseEntity implements DaoEntity {
	private int book_id;
	private int chapter_id;
	private String chapter_name;
	/**
	 * This field is in the cached JSON file but not in getValues, so a chapter rebuilt from a
	 * cursor has null content.
	 */
	private String chapter_content;
	private String book_name;
	private String author_name;
	private String book_cover;
	private int volume_id;
	private String vname;
	/**
	 * is_vip, is_buy and the other yes/no values are ints, while is_timing is a String, so code
	 * that compares them must match those types.
	 */
	private int is_vip;// 是否vip
	private int price;// 价格
	private int sortid;
	private int word_count;
	/**
	 * update_time and release_date are stored as the strings received; they are not parsed into
	 * dates.
	 */
	private String update_time;
	private String release_date;// 发布时间

	private int prev_chapter_id;// 上一章ID
	private int next_chapter_id;// 下一章ID

	private String cindex;// 章节目录
	private String cover_url;// 封面地址
	private int is_buy;// 是否购买
	private int user_money;// 用户的钱
	private String is_timing;// 是否是定时章节
	private int status;
	private int all_word_count;// 总字数
	private int original_whole_price;// 原价
	private int whole_price;// 现在价格

	public int getWhole_price() {
		return whole_price;
	}

	public void setWhole_price(int whole_price) {
		this.whole_price = whole_price;
	}

	public int getOriginal_whole_price() {
		return original_whole_price;
	}

	public void setOriginal_whole_price(int original_whole_price) {
		this.original_whole_price = original_whole_price;
	}

	public int getAll_word_count() {
		return all_word_count;
	}

	public void setAll_word_count(int all_word_count) {
		this.all_word_count = all_word_count;
	}

	public int getUser_money() {
		return user_money;
	}

	public void setUser_money(int user_money) {
		this.user_money = user_money;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getCindex() {
		return cindex;
	}

	public void setCindex(String cindex) {
		this.cindex = cindex;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getIs_timing() {
		return is_timing;
	}

	public void setIs_timing(String is_timing) {
		this.is_timing = is_timing;
	}

	public String getRelease_date() {
		return release_date;
	}

	public void setRelease_date(String release_date) {
		this.release_date = release_date;
	}

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public int getChapter_id() {
		return chapter_id;
	}

	public void setChapter_id(int chapter_id) {
		this.chapter_id = chapter_id;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

	public String getChapter_content() {
		return chapter_content;
	}

	public void setChapter_content(String chapter_content) {
		this.chapter_content = chapter_content;
	}

	public String getBook_name() {
		return book_name;
	}

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getBook_cover() {
		return book_cover;
	}

	public void setBook_cover(String book_cover) {
		this.book_cover = book_cover;
	}

	public int getVolume_id() {
		return volume_id;
	}

	public void setVolume_id(int volume_id) {
		this.volume_id = volume_id;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getSortid() {
		return sortid;
	}

	public void setSortid(int sortid) {
		this.sortid = sortid;
	}

	public int getWord_count() {
		return word_count;
	}

	public void setWord_count(int word_count) {
		this.word_count = word_count;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getPrev_chapter_id() {
		return prev_chapter_id;
	}

	public void setPrev_chapter_id(int prev_chapter_id) {
		this.prev_chapter_id = prev_chapter_id;
	}

	public int getNext_chapter_id() {
		return next_chapter_id;
	}

	public void setNext_chapter_id(int next_chapter_id) {
		this.next_chapter_id = next_chapter_id;
	}

	public int getIs_buy() {
		return is_buy;
	}

	public void setIs_buy(int is_buy) {
		this.is_buy = is_buy;
	}

	@Override
	public ContentValues getValues() {
		ContentValues values = new ContentValues();
		values.put("chapter_id", getChapter_id());
		values.put("book_id", getBook_id());
		values.put("chapter_name", getChapter_name());
		values.put("volume_id", getVolume_id());
		values.put("vname", getVname());
		values.put("is_vip", getIs_vip());
		values.put("sortid", getSortid());
		values.put("word_count", getWord_count());
		values.put("update_time", getUpdate_time());
		values.put("price", getPrice());

		return values;
	}

	@Override
	public void setValueFromCursor(Cursor cursor) {
		setChapter_id(cursor.getInt(0));
		setBook_id(cursor.getInt(1));
		setChapter_name(cursor.getString(2));
		setVolume_id(cursor.getInt(3));
		setVname(cursor.getString(4));
		setIs_vip(cursor.getInt(5));
		setSortid(cursor.getInt(6));
		setWord_count(cursor.getInt(7));
		setUpdate_time(cursor.getString(8));
		setPrice(cursor.getInt(9));
	}
}
