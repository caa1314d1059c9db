/*
 * Keeps two PreferenceInfo lists, man and woman; the getters return the stored list itself, so
 * editing it changes this object.
 */
package com.hw.cbread.entity;

import java.util.ArrayList;

public class PreferenceData {
	
	private ArrayList<PreferenceInfo> man;
	private ArrayList<PreferenceInfo> woman;

	public ArrayList<PreferenceInfo> getWoman() {
		return woman;
	}

	public void setWoman(ArrayList<PreferenceInfo> woman) {
		this.woman = woman;
	}

	public ArrayList<PreferenceInfo> getMan() {
		return man;
	}

	public void setMan(ArrayList<PreferenceInfo> man) {
		this.man = man;
	}

}
