/*
 * Wraps a package-visible BookStorage field, exposed through a getter.
 */
package com.hw.cbread.reading.data;

import com.hw.cbread.reading.data.book.BookStorage;

/**
 * 内容获取类
 */
public class ContentHolder {

	BookStorage source;

	public BookStorage getSource() {
		return source;
	}

	
	
}
