/*
 * Groups a DiscoverBookCollect under br and a DiscoverVC under vc; each is set and read
 * independently.
 */
package com.hw.cbread.entity;

public class DiscoverData {

	private DiscoverBookCollect br;
	private DiscoverVC vc;
	
	public DiscoverVC getVc() {
		return vc;
	}

	public void setVc(DiscoverVC vc) {
		this.vc = vc;
	}

	public DiscoverBookCollect getBr() {
		return br;
	}

	public void setBr(DiscoverBookCollect br) {
		this.br = br;
	}
}
