/*
 * Holds a CommonBookInfo list in its BaseListEntity base alongside four header strings: book name,
 * author image, author name and a tip.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.lib.entity.CommonBookInfo;

/**
 * 小说连载阅读界面底部有作者的其他精选作品，精选作品的实体类，继承BaseListEntity
 * 
 */
public class TheLastChapterData extends BaseListEntity<CommonBookInfo>{
	
	/**
	 * All four strings are stored as given, with no check or default, so each reads null until
	 * set.
	 */
	private String book_name;//书名
	private String user_image;//作者头像图片url
	private String author_name;//作者名字
	private String tip;//提示语
	
	public String getBook_name() {
		return book_name;
	}

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getUser_image() {
		return user_image;
	}

	public void setUser_image(String user_image) {
		this.user_image = user_image;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
	
}
