package com.talletia.woreader.net.response;

/**
 * Adds a LoginMessage payload to the code fields.
 */
public class LoginResponse extends BaseRes {


    private LoginMessage message;

    public LoginMessage getMessage() {
        return message;
    }

    public void setMessage(LoginMessage message) {
        this.message = message;
    }
}
