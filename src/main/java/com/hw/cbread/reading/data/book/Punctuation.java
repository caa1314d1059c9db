/*
 * Classifies single characters against fixed tables of closing punctuation, opening brackets, end
 * punctuation, quote marks and spaces, and against the ASCII letter and digit ranges. Each table
 * check is a linear scan that stops at the first match.
 */
package com.hw.cbread.reading.data.book;

public class Punctuation {
	private static char closingPunctuation[] = {
		',', '，', 
		'.', '。', 
		'；', ';', 
		'：', ':', 
		'！', '!', 
		'、', '\'', 
		'.', 
		'-', 
		'?', '？',
		'”',
		'》', '>',
		')', '}', '"',
		'】', '）',
		'」', '』'};
	private static char quoteMarks[] = {
		'-', '\''};
	private static char openingBrackets[] = {
		'《', '“', '<', '(', '{', '[', '（', '‘', '「', '『'};
	/**
	 * Differs from closingPunctuation: it adds '’' but leaves out the apostrophe, the hyphen, the
	 * straight double quote and '】'.
	 */
	private static char endPunctuation[] = {
		',', '，', 
		'.', '。', 
		'；', ';', 
		'：', ':', 
		'！', '!', 
		'、', 
		'.', 
		'?', '？',
		'”',
		'》', '>',
		')', '}', 
		'）',
		'’',
		'」', '』'
		};
	/**
	 * Covers the ASCII space and the full-width ideographic space; tabs and newlines do not count
	 * as spaces here.
	 */
	private static char spaceChars[] = {' ', '　'};
	
	public static boolean isClosingPunctuation(char c) {
		boolean found = false;
		for (char ch : closingPunctuation) {
			if (ch == c) {
				found = true;
				break;
			}
		}
		
		return found;
	}
	
	public static boolean isOpeningBracket(char c) {
		boolean found = false;
		for (char ch : openingBrackets) {
			if (ch == c) {
				found = true;
				break;
			}
		}
		
		return found;		
	}
	
	public static boolean isEndPunctuation(char c) {
		boolean found = false;
		for (char ch : endPunctuation) {
			if (ch == c) {
				found = true;
				break;
			}
		}
		
		return found;
	}

	public static boolean isQuote(char c) {
		boolean found = false;
		for (char ch : quoteMarks) {
			if (ch == c) {
				found = true;
				break;
			}
		}
		
		return found;		
	}
	
	public static boolean isLetter(char c) {
		return ('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z');
	}
	
	public static boolean isSpace(char c) {
		boolean found = false;
		for (char ch : spaceChars) {
			if (ch == c) {
				found = true;
				break;
			}
		}
		
		return found;		
	}
	
	public static boolean isDigit(char c)
	{
		return (('0' <= c) && (c <= '9'));
	}
	
	/**
	 * Returns 1 for ASCII letters, 2 for ASCII digits and 0 otherwise. So 'b' gives 1 and '7'
	 * gives 2, while a Chinese character or a full-width digit gives 0.
	 */
	public static byte getCharType(char c)
	{
		if (isLetter(c))
			return 1;
		else if (isDigit(c))
			return 2;
		else return 0;
	}

}
