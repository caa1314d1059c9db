/*
 * Records one reward entry: the amount given, the giver's nickname and their avatar image.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class VoiceRewardInfo extends BaseEntity {
	/**
	 * Held as a String here, whereas VoiceInfo and VCBookCommentInfo keep score as an int.
	 */
	private String score;
	private String nick_name;
	private String user_image;

	public void setScore(String score) {
		this.score = score;
	}

	public String getScore() {
		return score;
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
}
