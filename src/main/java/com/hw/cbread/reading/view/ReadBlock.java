/*
 * Holds one chapter's paragraphs, an id lookup for them, its ChapterLocation and the pages laid
 * out from it, plus the book and chapter names for the page header. The constructor attaches each
 * paragraph to this block along with its index, so a paragraph can reach its block when a line is
 * drawn. The caller adds pages in order, and the navigation helpers find neighbors by a page's
 * position in that list. prepareTitles must run after the names are set and after MeasureTool
 * knows the screen width, because it truncates them to the width-based limit.
 */
package com.hw.cbread.reading.view;

import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.paragraph.Paragraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function: ReadBlock保存章节信息 处理文本工具提供段落，段落是实现文字显示的最小单位
 */
public class ReadBlock {

	// 聚集此章所有的页
	private List<TextPage> pages = new ArrayList<TextPage>();
	private HashMap<String, Paragraph> linesById = null;
	public ChapterLocation segment = null;
	private List<Paragraph> lines = new ArrayList<Paragraph>();
	private String author = "";
	private String chapterName = "";
	private String bookName = "";
	private boolean valid = true;

	private String chapterTitle = null;
	private String bookTitle = null;

	/**
	 * A null list leaves lines empty and the id map null, so getLineById then returns null.
	 */
	public ReadBlock(List<Paragraph> list, HashMap<String, Paragraph> idMap) {
		if (list != null) {
			this.lines = list;
			int len = list.size();
			Paragraph tmp;

			for (int i = 0; i < len; i++) {
				tmp = list.get(i);
				tmp.attachToBlock(this, i);
			}

			this.linesById = idMap;
		}

	}

	public void addPage(TextPage page) {
		pages.add(page);
	}

	public int getPageCount() {
		return pages.size();
	}

	public TextPage getPage(int n) {
		if (pages.size() == 0) {
			return null;
		} else {
			// An empty page list returns null for any n; otherwise n must be in range.
			return pages.get(n);
		}
	}

	public void clearPages() {
		pages.clear();
	}

	public TextPage getLastPage() {
		int size = pages.size();
		if (size > 0) {
			return pages.get(size - 1);
		}
		return null;
	}

	public boolean isFirstPage(TextPage page) {
		boolean ret = false;
		int size = pages.size();
		if (size >= 0) {
			int index = pages.indexOf(page);
			if (index == 0) {
				ret = true;
			}
		}
		return ret;
	}

	public boolean isLastPage(TextPage page) {
		boolean ret = false;
		int size = pages.size();
		if (size >= 0) {
			int index = pages.indexOf(page);
			if (index == size - 1) {
				ret = true;
			}
		}
		return ret;
	}

	public TextPage getPrevPage(TextPage page) {
		// A page not in this block has index -1, so it gets no previous page.
		int i = pages.indexOf(page);
		if (i > 0) {
			return pages.get(i - 1);
		}
		return null;
	}

	public TextPage getNextPage(TextPage page) {
		int i = pages.indexOf(page);
		int size = pages.size();
		if (i < size - 1) {
			return pages.get(i + 1);
		}
		return null;
	}

	public int indexOfPage(TextPage cur) {
		return pages.indexOf(cur);
	}

	public TextPage findPageAt(int charIndex) {
		// Scans in order and returns the first page that reports containing the character index,
		// or null.
		for (TextPage p : pages) {
			if (p.containsWord(charIndex)) {
				return p;
			}
		}
		return null;
	}

	public Paragraph getLineById(String id) {
		if (linesById == null) {
			return null;
		} else {
			return linesById.get(id);
		}
	}

	// 此block的下一章ID对应着nextBlock的ChapterId
	public boolean isContinuedBy(ReadBlock block) {
		boolean result = false;
		ChapterLocation laterBlock = block.segment;
		result = segment.getNextChapterId() == laterBlock.getChapterId()
				&& (!laterBlock.isLoaded) || (laterBlock.isLoaded && laterBlock.isCached);
		return result;
	}

	public boolean isContinuedFrom(ReadBlock block) {
		boolean result = false;
		ChapterLocation earlyBlock = block.segment;
		result = segment.getPrevChapterId() == earlyBlock.getChapterId()
				&& (!earlyBlock.isLoaded) || (earlyBlock.isLoaded && !earlyBlock.isCached);
		return result;
	}

	public void setChapterName(String mChapterName) {
		this.chapterName = mChapterName;
	}

	public static boolean isControlChar(char tmp) {
		// Treats the section sign, newline, carriage return and tab as control characters.
		return tmp == '\u00a7' || tmp == '\n' || tmp == '\r'
				|| tmp == '\t';// 控制字符：回车 换行符 制表符...
	}

	public boolean isValid() {
		return valid;
	}

	public void setValid(boolean isValid) {
		this.valid = isValid;
	}

	// 数据层对应最底 segment-段落-行
	public int getLineCount() {
		return lines == null ? 0 : lines.size();
	}

	// 数据层对应最底 segment-段落-行
	public Paragraph getLine(int i) {
		// A negative or out-of-range index returns null instead of throwing.
		if (lines == null || i < 0 || i >= lines.size()) {
			return null;
		}
		return lines.get(i);
	}

	public List<Paragraph> getLines() {
		return lines;
	}

	public void setBookName(String mBookName) {
		// Wraps the name in Chinese title brackets; a null name becomes the text "null" inside
		// them.
		this.bookName = "《" + mBookName + "》";
	}

	// 对header赋值
	public void prepareTitles() {
		// Titles stay null until this runs, and drawTextLine then reads a title from the book
		// source instead.
		chapterTitle = MeasureTool.getInstance().truncateTitle(chapterName);
		bookTitle = MeasureTool.getInstance().truncateTitle(bookName);
	}

	public String getBookTitle() {
		return bookTitle;
	}

	public String getChapterTitle() {
		return chapterTitle;
	}
	
	
}
