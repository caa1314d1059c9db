/*
 * A list of daily income entries plus one summary of running totals.
 */
package com.hw.cbread.world.earnmoney.entity;

import com.hw.cbread.comment.entity.BaseListEntity;

/**
 * 收益记录
 *
 */
public class InComeRecord extends BaseListEntity<Incomes> {

	private AllIncome sum;

	public AllIncome getSum() {
		return sum;
	}

	public void setSum(AllIncome sum) {
		this.sum = sum;
	}

}
