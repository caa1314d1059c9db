/*
 * Keeps two separate ClassifyInfo lists, man and woman, each set and read on its own; either stays
 * null until its setter runs.
 */
package com.hw.cbread.entity;

import java.util.ArrayList;

public class ChannelClassify {
	
	private ArrayList<ClassifyInfo> man;
	private ArrayList<ClassifyInfo> woman;

	

	public ArrayList<ClassifyInfo> getMan() {
		return man;
	}

	public void setMan(ArrayList<ClassifyInfo> man) {
		this.man = man;
	}

	public ArrayList<ClassifyInfo> getWoman() {
		return woman;
	}

	public void setWoman(ArrayList<ClassifyInfo> woman) {
		this.woman = woman;
	}

	
}
