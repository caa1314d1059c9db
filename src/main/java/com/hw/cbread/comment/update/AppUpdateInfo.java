/*
 * Holds one version-check reply from the update endpoint as plain string properties, with getters
 * and setters and no logic. UpdateChecker reads three of them: the update log becomes the prompt
 * text, and the download address and version name are handed to the downloader.
 */
package com.hw.cbread.comment.update;

import com.hw.cbread.comment.entity.BaseEntity;

public class AppUpdateInfo extends BaseEntity {

	public AppUpdateInfo() {

	}

	private String id;
	private String channel_id;
	private String update_code;
	private String update_log;
	private String version_code;
	private String version_name;
	/**
	 * Passed unchanged to DownloadService as its download address, and the text from its last
	 * slash on becomes the saved file name.
	 */
	private String down_url;
	private String md5_sign;
	/**
	 * Kept as a string like every other field, so no date parsing or format check happens here.
	 */
	private String submit_time;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public String getChannel_id() {
		return this.channel_id;
	}

	public void setUpdate_code(String update_code) {
		this.update_code = update_code;
	}

	public String getUpdate_code() {
		return this.update_code;
	}

	public void setUpdate_log(String update_log) {
		this.update_log = update_log;
	}

	public String getUpdate_log() {
		return this.update_log;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

	public String getVersion_code() {
		return this.version_code;
	}

	/**
	 * Sent as the title extra, so onBind formats it into the notification's state text.
	 */
	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getVersion_name() {
		return this.version_name;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	public String getDown_url() {
		return this.down_url;
	}

	public void setMd5_sign(String md5_sign) {
		this.md5_sign = md5_sign;
	}

	public String getMd5_sign() {
		return this.md5_sign;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}

	public String getSubmit_time() {
		return this.submit_time;
	}
}
