package com.talletia.woreader.net.response;

/**
 * Adds a RegisterMessage payload to the code fields.
 */
public class RegisterRes extends BaseRes{
	
	private RegisterMessage message;

	public RegisterMessage getMessage() {
		return message;
	}

	public void setMessage(RegisterMessage message) {
		this.message = message;
	}

}
