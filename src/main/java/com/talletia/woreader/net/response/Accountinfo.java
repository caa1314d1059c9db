package com.talletia.woreader.net.response;

/**
 * The user id defaults to "0" rather than null until it is set.
 */
public class Accountinfo {
	
	private String checkcode;
	
	private String nickname;
	
	private String usercode;
	
	private String userid = "0";
	
	private String userindex;
	
	/**
	 * The password is kept here, but toString leaves it out.
	 */
	private String userpwd;
	
	private String verifycode;

	public String getCheckcode() {
		return checkcode;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUsercode() {
		return usercode;
	}

	public String getUserid() {
		return userid;
	}

	public String getUserindex() {
		return userindex;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public String getVerifycode() {
		return verifycode;
	}

	public void setCheckcode(String checkcode) {
		this.checkcode = checkcode;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUserindex(String userindex) {
		this.userindex = userindex;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}
	
	@Override
	public String toString() {
		return "Accountinfo [userid=" + userid + ", userindex="
				+ userindex + ", nickname=" + nickname + ", verifycode="
				+ verifycode + ", checkcode=" + checkcode + ", usercode="
				+ usercode + "]";
	}
	
	
}
