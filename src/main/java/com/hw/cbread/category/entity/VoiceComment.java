/*
 * Bundles what one page needs about a book: its VoiceInfo, its VoiceAuthorInfo, and lists of
 * recommendations and rewards. The class only holds references, so any of the four may be null
 * until its setter runs.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 评论
 */
public class VoiceComment extends BaseEntity {
	/**
	 * Declared as ArrayList rather than List, so the setters accept only ArrayList instances.
	 */
	private ArrayList<VoiceRecommendInfo> recommend;
	private VoiceInfo bookinfo;

	private VoiceAuthorInfo author;
	private ArrayList<VoiceRewardInfo> reward;

	public ArrayList<VoiceRewardInfo> getReward() {
		return reward;
	}

	public void setReward(ArrayList<VoiceRewardInfo> reward) {
		this.reward = reward;
	}

	public ArrayList<VoiceRecommendInfo> getRecommend() {
		return recommend;
	}

	public void setRecommend(ArrayList<VoiceRecommendInfo> recommend) {
		this.recommend = recommend;
	}

	public VoiceInfo getBookinfo() {
		return bookinfo;
	}

	public void setBookinfo(VoiceInfo bookinfo) {
		this.bookinfo = bookinfo;
	}

	public VoiceAuthorInfo getAuthor() {
		return author;
	}

	public void setAuthor(VoiceAuthorInfo author) {
		this.author = author;
	}
}
