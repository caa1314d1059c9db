/*
 * String keys for analytics tracking events. Each recharge channel has a start key and a matching
 * _OK key for success, and one more key marks a portrait update; the class holds only constants.
 */
package com.hw.cbread.utils;

/**
 * 该类只存放友盟埋点
 */
public class MobclickUtils {
	/**
	 * 微信充值
	 */
	public static final String RECHARGE_WEIXIN = "recharge_weixin";
	/**
	 * 微信充值成功
	 */
	public static final String RECHARGE_WEIXIN_OK = "recharge_weixin_ok";
	/**
	 * 支付宝充值
	 */
	public static final String RECHARGE_ALIPAY = "recharge_alipay";
	/**
	 * 支付宝充值成功
	 */
	public static final String RECHARGE_ALIPAY_OK = "recharge_alipay_ok";
	/**
	 * 充值卡充值
	 */
	public static final String RECHARGE_CARD = "recharge_card";
	/**
	 * 充值卡充值成功
	 */
	public static final String RECHARGE_CARD_OK = "recharge_card_ok";

	public static final String UPDATE_PORTRAIT = "update_portrait";
}
