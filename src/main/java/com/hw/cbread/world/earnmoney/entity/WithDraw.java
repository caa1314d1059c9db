package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 提现记录实体
 */
public class WithDraw extends BaseEntity {
	private String amount;// 提现金额
	private String submit_time;// 时间
	private String account;// 转入的帐号
	private String state;// 状态

	public String getAmount() {
		return amount;
	}

	public String getSubmit_time() {
		return submit_time;
	}

	public String getAccount() {
		return account;
	}

	public String getState() {
		return state;
	}
}
