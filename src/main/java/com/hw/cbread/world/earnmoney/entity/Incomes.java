/*
 * One row of the income list: the two income amounts for a single day plus a time text. All are
 * strings, with no parsing or validation here.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 我的收益
 *
 */
public class Incomes extends BaseEntity {

	private String cb_income;// 当日现金收益	
	private String rmb_income;// 当日金币收益	
	/**
	 * Kept as text; no date format is enforced.
	 */
	private String submit_time;// 时间	

	public String getCb_income() {
		return cb_income;
	}

	public void setCb_income(String cb_income) {
		this.cb_income = cb_income;
	}

	public String getRmb_income() {
		return rmb_income;
	}

	public void setRmb_income(String rmb_income) {
		this.rmb_income = rmb_income;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public void setSubmit_time(String submit_time) {
		this.submit_time = submit_time;
	}
}
