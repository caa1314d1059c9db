/*
 * Carries the holder names and account identifiers for two payout channels, an Alipay account and
 * a bank card, all as plain strings. It is nested inside the binding index.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 绑定信息
 *
 */
public class BindInfo extends BaseEntity {

	private String ali_real_name;// 支付宝真实姓名	
	private String alipay_user;// 支付宝帐号
	private String bank_real_name;// 银行卡真实姓名	
	/**
	 * Stored as text, so no digit or length check is applied here.
	 */
	private String bank_card;// 银行卡号	

	public String getAli_real_name() {
		return ali_real_name;
	}

	public void setAli_real_name(String ali_real_name) {
		this.ali_real_name = ali_real_name;
	}

	public String getAlipay_user() {
		return alipay_user;
	}

	public void setAlipay_user(String alipay_user) {
		this.alipay_user = alipay_user;
	}

	public String getBank_real_name() {
		return bank_real_name;
	}

	public void setBank_real_name(String bank_real_name) {
		this.bank_real_name = bank_real_name;
	}

	public String getBank_card() {
		return bank_card;
	}

	public void setBank_card(String bank_card) {
		this.bank_card = bank_card;
	}

}
