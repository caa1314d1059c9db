/*
 * Wraps a list of RechargeExchangInfo entries, each holding four String values: pay_type,
 * pay_money, give_money and exchange_rate. They are stored and returned as given.
 */
package com.hw.cbread.entity;

import java.util.List;

public class RechargeExchang {

	private List<RechargeExchangInfo> data;

	public void setData(List<RechargeExchangInfo> data){
		this.data = data;
	}
	public List<RechargeExchangInfo> getData(){
		return this.data;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing RechargeExchang. Since the
	 * amounts are text, any arithmetic needs parsing first, e.g. new BigDecimal("30"), which
	 * throws on non-numeric input.
	 */
	public class RechargeExchangInfo{
		private String pay_type;
		private String pay_money;
		private String give_money;
		private String exchange_rate;
		public void setPay_type(String pay_type){
			this.pay_type = pay_type;
		}
		public String getPay_type(){
			return this.pay_type;
		}
		public void setPay_money(String pay_money){
			this.pay_money = pay_money;
		}
		public String getPay_money(){
			return this.pay_money;
		}
		public void setGive_money(String give_money){
			this.give_money = give_money;
		}
		public String getGive_money(){
			return this.give_money;
		}
		public void setExchange_rate(String exchange_rate){
			this.exchange_rate = exchange_rate;
		}
		public String getExchange_rate(){
			return this.exchange_rate;
		}
	}
}
