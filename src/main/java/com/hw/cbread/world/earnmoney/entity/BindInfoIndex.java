/*
 * Pairs two bound-or-not flags with the detail record for both payout channels.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseEntity;

/**
 * 绑定信息
 *
 */
public class BindInfoIndex extends BaseEntity {
	
	private boolean alipay_status;// 是否绑定
	
	/**
	 * Shares its name with the card number in the nested detail, but here it is only a flag. Both
	 * flags default to false when never set.
	 */
	private boolean bank_card;// 是否绑定

	private BindInfo bind_info;

	public boolean isAlipay_status() {
		return alipay_status;
	}

	public void setAlipay_status(boolean alipay_status) {
		this.alipay_status = alipay_status;
	}

	public boolean isBank_card() {
		return bank_card;
	}

	public void setBank_card(boolean bank_card) {
		this.bank_card = bank_card;
	}

	public BindInfo getBind_info() {
		return bind_info;
	}

	public void setBind_info(BindInfo bind_info) {
		this.bind_info = bind_info;
	}

}
