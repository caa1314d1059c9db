/*
 * Groups the data for a playback screen: one VoiceAuthorInfo plus lists of author photos, comments
 * and rewards. The class only stores references passed to its setters and returns them as they
 * are, so each may be null.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

import java.util.List;

public class VoicePlay extends BaseEntity {
	private VoiceAuthorInfo author;
	private List<VoiceAuthorPhotoInfo> author_photo;
	/**
	 * Each comment is a VCBookCommentInfo, so it carries a score, reply count and VIP flag as well
	 * as its text.
	 */
	private List<VCBookCommentInfo> comment;
	private List<VoiceRewardInfo> reward;

	public void setAuthor_photo(List<VoiceAuthorPhotoInfo> author_photo) {
		this.author_photo = author_photo;
	}

	public List<VoiceAuthorPhotoInfo> getAuthor_photo() {
		return author_photo;
	}

	public void setReward(List<VoiceRewardInfo> reward) {
		this.reward = reward;
	}

	public List<VoiceRewardInfo> getReward() {
		return reward;
	}

	public VoiceAuthorInfo getAuthor() {
		return author;
	}

	public void setAuthor(VoiceAuthorInfo author) {
		this.author = author;
	}

	public List<VCBookCommentInfo> getComment() {
		return comment;
	}

	public void setComment(List<VCBookCommentInfo> comment) {
		this.comment = comment;
	}
}
