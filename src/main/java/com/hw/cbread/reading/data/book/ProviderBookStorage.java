/*
 * A BookStorage whose text comes from a TextProvider field. The no-argument constructor uses book
 * id 0, type -1 and no path, so no folder is created.
 */
package com.hw.cbread.reading.data.book;

import com.hw.cbread.reading.data.TextProvider;

public class ProviderBookStorage extends BookStorage {

	private TextProvider textProvider;
	
	public ProviderBookStorage()
	{
		this(0, -1, null);
	}
	
	public ProviderBookStorage(int bookId, int bookType, String filePath)
	{
		super(bookId, bookType, filePath);
	}
	
	@Override
	public String getText(int chapterId, int charId) {
		
		return this.textProvider.getText(chapterId, 0);
	}

}
