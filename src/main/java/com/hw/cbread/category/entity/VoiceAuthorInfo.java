/*
 * Describes one author with an id, name, type, cover image address, signing marker, description
 * and a url, all kept as Strings. Each setter stores its argument as given and each getter returns
 * it unchanged, so an unset field reads null.
 */
package com.hw.cbread.category.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class VoiceAuthorInfo extends BaseEntity {
	private String author_id;
	private String author_name;
	private String author_type;
	private String cover_url;
	/**
	 * A String rather than a boolean, so whatever text is supplied is kept verbatim and null stays
	 * null.
	 */
	private String is_sign;
	private String description;
	private String url;

	public void setAuthor_id(String author_id) {
		this.author_id = author_id;
	}

	public String getAuthor_id() {
		return author_id;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_type(String author_type) {
		this.author_type = author_type;
	}

	public String getAuthor_type() {
		return author_type;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}

	public String getIs_sign() {
		return is_sign;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
