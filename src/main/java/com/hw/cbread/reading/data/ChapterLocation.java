/*
 * Holds one reading position: book, chapter and segment ids, the neighbouring chapters, the
 * current line text and index, plus public fields for cache, page and word counts and loaded
 * state. Private fields go through plain getters and setters, while the public fields are read and
 * written directly. No method here checks these values or links them to one another.
 */
package com.hw.cbread.reading.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节定位信息：书籍、章节、段落及文字行
 */
public class ChapterLocation {
    private int index;
    private String lineText;
    /**
     * Book, chapter and segment ids start at -1 and chapterIndex at 0 until a setter assigns them.
     * prevChapterId and nextChapterId have no initializer, so they start at 0.
     */
    private int bookId = -1;
    private int chapterId = -1;
    private int chapterIndex = 0;
    private int segmentId = -1;
	/**
	 * 上一章节id
	 */
    private int prevChapterId;
    /**
     * 下一章节id
     */
    private int nextChapterId;
    private List<Object> items = new ArrayList<Object>();
    public boolean isCached;
    public String cacheKey = null;
    public String cacheName = null;
    public int pageCount;
    public int wordCount = 0;
    
    public boolean isLoaded = false;
    
    /**
     * Header and footer offsets start at -1 until assigned.
     */
    public int headerOffset = -1;
    public int footerOffset = -1;
    
    public Object userData;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int m_bookId) {
        bookId = m_bookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int m_chapterId) {
        chapterId = m_chapterId;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int m_segmentId) {
        segmentId = m_segmentId;
    }

    public int getPrevChapterId() {
        return prevChapterId;
    }

    public void setPrevChapterId(int prev_chapter_id) {
        prevChapterId = prev_chapter_id;
    }

    public int getNextChapterId() {
        return nextChapterId;
    }

    public void setNextChapterId(int next_chapter_id) {
        nextChapterId = next_chapter_id;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int m_chapterIndex) {
        chapterIndex = m_chapterIndex;
    }
    /**
     * 得到文字行
     * @return
     */
    public String getLineText() {
        return lineText;
    }
    /**
     * 文字行赋值
     * @param lineText
     */
    public void setLineText(String lineText) {
        this.lineText = lineText;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index; 
    }
}
