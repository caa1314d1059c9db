/*
 * Describes one ranking entry shown in a list: its title, description, leading book name, an icon
 * value and two coded fields for rank type and channel. Nothing is validated; every setter stores
 * its argument as given.
 */
package com.hw.cbread.entity;

public class BookRankList {
	
	private String bookRankName;
	private String bookRankDescription;
	private String primaryBookName;
	/**
	 * Held as an int, unlike the other values in this class, which are Strings.
	 */
	private int bookIcon;
	//本数据使用的类型1=>点击量;2=>红包;3=>推荐;4=新书
	private String rank_type;
	//频道类型1为男，2为女
	private String channel;

	
	public String getBookRankName() {
		return bookRankName;
	}
	public void setBookRankName(String bookRankName) {
		this.bookRankName = bookRankName;
	}
	public String getBookRankDescription() {
		return bookRankDescription;
	}
	public void setBookRankDescription(String bookRankDescription) {
		this.bookRankDescription = bookRankDescription;
	}
	public String getPrimaryBookName() {
		return primaryBookName;
	}
	public void setPrimaryBookName(String primaryBookName) {
		this.primaryBookName = primaryBookName;
	}
	public int getBookIcon() {
		return bookIcon;
	}
	public void setBookIcon(int bookIcon) {
		this.bookIcon = bookIcon;
	}
	/**
	 * Because the code is a String, compare it with equals, e.g. "2".equals(getRank_type()), not
	 * with ==; the same holds for channel.
	 */
	public String getRank_type() {
		return rank_type;
	}
	public void setRank_type(String rank_type) {
		this.rank_type = rank_type;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	

}
