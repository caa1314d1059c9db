/*
 * Summarises a user's balance for the withdrawal screen and is nested in the withdrawal index.
 * Every amount is a string, so callers must parse before comparing or doing arithmetic.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 金额信息
 *
 */
public class MoneyInfo extends BaseEntity {
	
	private String all_income_rmb;// 总金币	
	private String already_cash;// 已提现	
	private String can_cash;// 可提现
	/**
	 * Compare this only after parsing, because a string comparison puts "100" before "20".
	 */
	private String exchange_cb;// 兑换成书币时最少金币数

	public String getAll_income_rmb() {
		return all_income_rmb;
	}

	public void setAll_income_rmb(String all_income_rmb) {
		this.all_income_rmb = all_income_rmb;
	}

	public String getAlready_cash() {
		return already_cash;
	}

	public void setAlready_cash(String already_cash) {
		this.already_cash = already_cash;
	}

	public String getCan_cash() {
		return can_cash;
	}

	public void setCan_cash(String can_cash) {
		this.can_cash = can_cash;
	}

	public String getExchange_cb() {
		return exchange_cb;
	}

	public void setExchange_cb(String exchange_cb) {
		this.exchange_cb = exchange_cb;
	}
}
