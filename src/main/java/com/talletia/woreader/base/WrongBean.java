package com.talletia.woreader.base;

/**
 * Holds a code, an inner code and a message. The message has package-private access, unlike the
 * other fields.
 */
public class WrongBean {
	
	private String code;
	
	private String innercode;
	
	String message;

	public String getCode() {
		return code;
	}

	public String getInnercode() {
		return innercode;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	@Override
	public String toString() {
		return "WrongBean [message=" + message + ", code=" + code
				+ ", innercode=" + innercode + "]";
	}
	

}
