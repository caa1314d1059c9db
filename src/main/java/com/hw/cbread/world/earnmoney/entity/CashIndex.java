/*
 * Is itself the withdrawal entry list, inherited from the list base, and adds one amount summary
 * shown alongside it.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseListEntity;

/**
 * 提现信息及提现记录列表
 *
 */
public class CashIndex extends BaseListEntity<WithDraw> {

	private MoneyInfo money_info;

	public MoneyInfo getMoney_info() {
		return money_info;
	}

	public void setMoney_info(MoneyInfo money_info) {
		this.money_info = money_info;
	}
	
}
