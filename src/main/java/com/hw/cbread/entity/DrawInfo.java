/*
 * Describes one draw result: a prize image name, a description, and a winning flag that selects
 * which meaning the description carries.
 */
package com.hw.cbread.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class DrawInfo extends BaseEntity{
	
	private String prize_image;//"prize_image": "2.png" //奖品图片名
	private String prize_desc;// 签到抽奖的描述(抽中)或者抽奖配置的奖品说明(未抽中)
	/**
	 * Stays 0, not drawn, if it is never set.
	 */
	private int winning;//0: 未抽中、1:抽中

	public String getPrize_image() {
		return prize_image;
	}

	public void setPrize_image(String prize_image) {
		this.prize_image = prize_image;
	}

	public String getPrize_desc() {
		return prize_desc;
	}

	public void setPrize_desc(String prize_desc) {
		this.prize_desc = prize_desc;
	}

	public int getWinning() {
		return winning;
	}

	public void setWinning(int winning) {
		this.winning = winning;
	}

	
}
