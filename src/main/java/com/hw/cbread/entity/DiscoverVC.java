/*
 * Holds a list of VoiceChannelInfo entries and a status flag that decides whether they are shown.
 */
package com.hw.cbread.entity;

import com.hw.cbread.category.entity.VoiceChannelInfo;

import java.util.ArrayList;

public class DiscoverVC {
	
	private int status; //1: 显示最新频道， 0: 不显示最新频道
	private ArrayList<VoiceChannelInfo> data;
	private boolean show;
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ArrayList<VoiceChannelInfo> getData() {
		return data;
	}

	public void setData(ArrayList<VoiceChannelInfo> data) {
		this.data = data;
	}

	/**
	 * Derived from status alone: 1 returns true, while any other value, such as 0, returns false.
	 */
	public boolean isShow() {
		if (getStatus()==1)
		return true;
		else return false;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

}
