/*
 * Holds the two running income totals as strings, one per income kind. It serves as the summary
 * attached to the income record list.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class AllIncome extends BaseEntity {
	
	private String all_income_cb;// 总现金	
	private String all_income_rmb;// 总金币

	public String getAll_income_rmb() {
		return all_income_rmb;
	}

	public void setAll_income_rmb(String all_income_rmb) {
		this.all_income_rmb = all_income_rmb;
	}

	public String getAll_income_cb() {
		return all_income_cb;
	}

	public void setAll_income_cb(String all_income_cb) {
		this.all_income_cb = all_income_cb;
	}
	
}
