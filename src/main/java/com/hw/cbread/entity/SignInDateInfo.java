/*
 * Holds one calendar day's sign-in mark: the day text and a status code.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 签到数据实体
 * 
 */
public class SignInDateInfo extends BaseEntity{

	private String sign_day;//"02-20",
	/**
	 * Defaults to 0, so an entry whose status is never set reads as not signed.
	 */
	private int sign_status = 0;//1：已签到, 0:未签到 2:今日签到的
	public String getSign_day() {
		return sign_day;
	}
	public void setSign_day(String sign_day) {
		this.sign_day = sign_day;
	}
	public int getSign_status() {
		return sign_status;
	}
	public void setSign_status(int sign_status) {
		this.sign_status = sign_status;
	}
	
	
}
