package com.talletia.woreader.net.response;

/**
 * Login payload holding the tokens, the login time, the icon and the nested account info.
 */
public class LoginMessage {

    private String token;

    private String snstoken;

    private String logintime;

    private String iconurl;

    private String width;
    private String snsid;
    private Accountinfo accountinfo;

	public Accountinfo getAccountinfo() {
		return accountinfo;
	}

	public String getIconurl() {
		return iconurl;
	}

	public String getLogintime() {
		return logintime;
	}

	public String getSnsid() {
		return snsid;
	}

	public String getSnstoken() {
		return snstoken;
	}

	public String getToken() {
		return token;
	}

	public String getWidth() {
		return width;
	}

	public void setAccountinfo(Accountinfo accountinfo) {
		this.accountinfo = accountinfo;
	}

	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}

	public void setLogintime(String logintime) {
		this.logintime = logintime;
	}

	public void setSnsid(String snsid) {
		this.snsid = snsid;
	}

	public void setSnstoken(String snstoken) {
		this.snstoken = snstoken;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setWidth(String width) {
		this.width = width;
	}


	@Override
	public String toString() {
		return "LoginMessage [token=" + token + ", snstoken="
				+ snstoken + ", logintime=" + logintime + ", iconurl="
				+ iconurl + ", width=" + width + ", snsid="
				+ snsid + ", accountinfo=" + accountinfo + "]";
	}
    
    

}
