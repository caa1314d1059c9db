/*
 * Supplies the text for a chapter, given a chapter id and a character id.
 */
package com.hw.cbread.reading.data;

public interface TextProvider {
	String getText(int chapterId, int charId);
	
}
