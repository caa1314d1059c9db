/*
 * Splits chapter text at control characters into linked TextParagraphs, optionally preceded by a
 * title paragraph, and gives each one a starting character index for paging. The result is an
 * Object array holding the paragraph list and a HashMap.
 */
package com.hw.cbread.reading.view.paragraph;

import com.hw.cbread.reading.controller.ReadingFlags;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParagraphBuilder {
	
	public static Object[] buildParagraphs(String title, String text){
		List<Paragraph> paras = new ArrayList<Paragraph>();
		HashMap<String, Paragraph> idMap = new HashMap<String, Paragraph>();
		
		TextParagraph pre = null;
		if(title != null && title.length() > 0){
			TextParagraph p = new TextParagraph(title, 0, title.length());
			MeasureTool mt = MeasureTool.getInstance();
			// The title's text scale is the line spacing divided by the font size, and its page
			// range covers only the title's own characters.
			p.setTextSizeScale(mt.getLineSpacing() / mt.getFontSize());
			p.setTextColor(-1);
			paras.add(p);
			
			p.setPageStartIndex(0);
			p.setPageEndIndex(title.length());
			p.setTitle(true);
			pre  = p;
		}
		
		int sp = 0;
		for(int i = 0; i < text.length(); i++){
			if(ReadBlock.isControlChar(text.charAt(i))){
				// Adjacent control characters yield no empty paragraph; text after the last
				// control character is added after the loop.
				if(i - sp > 0){
					TextParagraph p = createParagraph(text, paras, pre, sp, i);
					pre = p;
				}
				sp = i + 1;
			}
		}
		if(sp < text.length()){
			createParagraph(text, paras, pre, sp, text.length());
		}
		
		Object[] ret = {paras, idMap};
		return ret;
	}


	private static TextParagraph createParagraph(String text, List<Paragraph> paras, TextParagraph preParagraph, int start, int end) {
		TextParagraph p = new TextParagraph(text, start, end);
		p.setPageTop(-2);
		Paragraph.link(preParagraph, p);
		paras.add(p);
		// With the flag set the index is the raw offset in text; otherwise indices chain from the
		// previous paragraph's end. Example: a 5 character title, then a body paragraph over 0 to
		// 10, gives that paragraph 5 to 15.
		if(ReadingFlags.doubleTapProcessing){
			p.setPageStartIndex(start);
		}else{
			if(preParagraph == null){
				p.setPageStartIndex(0);
			} else {
				p.setPageStartIndex(preParagraph.getPageEndIndex());
			}
		}
		return p;
	}


}
