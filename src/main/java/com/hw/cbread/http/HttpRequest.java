package com.hw.cbread.http;

import org.apache.http.HttpEntity;

/** A POST for HttpTask: where it goes, and its body (the entity's, or the plain text's). */
public class HttpRequest {
	private String url;
	private HttpEntity entity;
	private String body;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public HttpEntity getEntity() {
		return entity;
	}

	public void setEntity(HttpEntity entity) {
		this.entity = entity;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
