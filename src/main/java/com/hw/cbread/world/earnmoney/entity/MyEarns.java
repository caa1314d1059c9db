/*
 * Feeds the earnings summary with today's income and the running totals for both income kinds,
 * plus the withdrawable amount and the exchange standard. It repeats field names found in
 * AllIncome and MoneyInfo, but it is a separate type, so no values are shared between them.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 我的收益
 *
 */
public class MyEarns extends BaseEntity {

	private String today_cb_income;// 当日现金收益	
	private String today_rmb_income;// 当日金币收益	
	private String all_income_cb;// 总现金	
	private String all_income_rmb;// 总金币	
	private String can_cash;// 可提现
	/**
	 * Text form only; nothing here checks it against can_cash or the totals.
	 */
	private String more_than;// 兑换标准

	public String getToday_cb_income() {
		return today_cb_income;
	}

	public void setToday_cb_income(String today_cb_income) {
		this.today_cb_income = today_cb_income;
	}

	public String getToday_rmb_income() {
		return today_rmb_income;
	}

	public void setToday_rmb_income(String today_rmb_income) {
		this.today_rmb_income = today_rmb_income;
	}

	public String getAll_income_cb() {
		return all_income_cb;
	}

	public void setAll_income_cb(String all_income_cb) {
		this.all_income_cb = all_income_cb;
	}

	public String getAll_income_rmb() {
		return all_income_rmb;
	}

	public void setAll_income_rmb(String all_income_rmb) {
		this.all_income_rmb = all_income_rmb;
	}

	public String getCan_cash() {
		return can_cash;
	}

	public void setCan_cash(String can_cash) {
		this.can_cash = can_cash;
	}

	public String getMore_than() {
		return more_than;
	}

	public void setMore_than(String more_than) {
		this.more_than = more_than;
	}

}
