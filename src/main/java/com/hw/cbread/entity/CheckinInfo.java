/*
 * Holds a user's check-in status: whether the feature was opened, the streak count and the first
 * missed day, the last two as strings.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 
 * 签到数据实体
 * 
 */
public class CheckinInfo extends BaseEntity {
	/**
	 * Stored as a boolean although the note uses 0 and 1: false stands for 0 and true for 1.
	 */
	private boolean is_sign;//0未打开过签到功能，1：已经打开过签到功能
	private String serial_sign;// 连签次数
	private String forget_sign;// 首次漏签的时间

	public boolean is_sign() {
		return is_sign;
	}

	public void setIs_sign(boolean is_sign) {
		this.is_sign = is_sign;
	}

	public String getSerial_sign() {
		return serial_sign;
	}

	public void setSerial_sign(String serial_sign) {
		this.serial_sign = serial_sign;
	}

	public String getForget_sign() {
		return forget_sign;
	}

	public void setForget_sign(String forget_sign) {
		this.forget_sign = forget_sign;
	}
}
