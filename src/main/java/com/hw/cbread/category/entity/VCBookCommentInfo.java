/*
 * Carries one comment on a book: its fid, text, reply count, score, creation time, author
 * nickname, VIP flag and avatar image. Setters store values without validation, and int and long
 * fields read zero until set.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class VCBookCommentInfo extends BaseEntity {
	private String fid;
	private String content;
	private int replys;
	private int score;
	/**
	 * Kept as a long while the counters are ints; reads 0 until setCreate_date is called.
	 */
	private long create_date;
	private String nick_name;
	/**
	 * An int rather than a boolean; the code gives no meaning to particular values, so reading it
	 * is left to callers.
	 */
	private int vip_flag;

	private String user_image;

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFid() {
		return fid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setReplys(int replys) {
		this.replys = replys;
	}

	public int getReplys() {
		return replys;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScore() {
		return score;
	}

	public long getCreate_date() {
		return create_date;
	}

	public void setCreate_date(long create_date) {
		this.create_date = create_date;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setVip_flag(int vip_flag) {
		this.vip_flag = vip_flag;
	}

	public int getVip_flag() {
		return vip_flag;
	}

	public void setUser_image(String user_image) {
		this.user_image = user_image;
	}

	public String getUser_image() {
		return user_image;
	}
}
