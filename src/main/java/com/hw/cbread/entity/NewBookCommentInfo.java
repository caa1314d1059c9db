/*
 * Holds one book comment with its author, title, text, counters and ids, all as strings. It has no
 * derived getters, so every value is returned exactly as set. Compared with BookCommentInfo it
 * lacks the book id, the praise and author flags, and the relative-time getter.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 书评实体
 *
 */
public class NewBookCommentInfo extends BaseEntity{
	
	/**
	 * user_id and comment_id are plain strings with no format check; a null is kept and returned
	 * as it is.
	 */
	private String user_id;
	private String comment_id;
	private String create_date;//创建时间
	private String nick_name;//作者名
	private String title;//标题
	private String content;//内容
	/**
	 * Counts are stored as text, so sorting or summing needs parsing by the caller, and an empty
	 * string will not parse as a number.
	 */
	private String support;//支持人数
	private String opposition;//反对人数
	private String clicks;//点击量
	private String replys;//回复量
	private String user_image;//头像
	private String vip_flag;//是否vip

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setUser_image(String user_image) {
		this.user_image = user_image;
	}

	public String getUser_image() {
		return user_image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setClicks(String clicks) {
		this.clicks = clicks;
	}

	public String getClicks() {
		return clicks;
	}

	public void setReplys(String replys) {
		this.replys = replys;
	}

	public String getReplys() {
		return replys;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public String getSupport() {
		return support;
	}

	public void setOpposition(String opposition) {
		this.opposition = opposition;
	}

	public String getOpposition() {
		return opposition;
	}

	public void setCreate_date(String create_date) {
		this.create_date = create_date;
	}

	public String getCreate_date() {
		return create_date;
	}

	public String getVip_flag() {
		return vip_flag;
	}

	public void setVip_flag(String vip_flag) {
		this.vip_flag = vip_flag;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
