package com.talletia.woreader.net.response;

/**
 * 网络解析的返回结果
 */
public class BaseRes {
	private String code;
	
	private String innercode;

	public String getCode() {
		return code;
	}

	public String getInnercode() {
		return innercode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}
	
	
}
