/*
 * Defines string keys for a book's type, id and chapter count and for several book detail
 * sections, such as info, reward, comments, description and recommendations. Code that reads or
 * writes these keys must use these exact strings.
 */
package com.hw.cbread.whole;

public class NewConstants {

	public static final String TYPE = "type";
	public static final String BOOKID = "bookid";
	public static final String CHAPTERCOUNT = "chaptercount";
	public static final String	BOOKVC	= "bookvc";
	public static final String	BOOKINFO	= "bookinfo";
	public static final String	BOOKREWARD	= "bookreward";
	public static final String	BOOKCOMMENT	= "bookcomment";
	public static final String	BOOKDESCRIPTION	= "bookdescription";
	public static final String	BOOKRECOMMEND	= "bookrecommend";
}
