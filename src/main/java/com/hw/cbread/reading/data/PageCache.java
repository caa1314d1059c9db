package com.hw.cbread.reading.data;

import android.util.Log;

import com.hw.cbread.reading.view.page.TextPage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * PageCache stores pages as they are created. If you pass in a listener, the
 * listener is notified when a page is evicted from the cache.
 * 
 * 
 */
public class PageCache {
	private Queue<TextPage> recycledPages = new LinkedList<TextPage>();
	private LinkedList<TextPage> pages = new LinkedList<TextPage>();
	/**
	 * TextLine does not override equals or hashCode, so lookups match the exact line object.
	 */
	private HashMap<TextLine, TextPage> pagesByFirstLine = new HashMap<TextLine, TextPage>();
	private HashMap<TextLine, TextPage> pagesByLastLine = new HashMap<TextLine, TextPage>();

	public interface PageEvictionListener {
		/**
		 * Called when a HtmlPage is evicted from the cache because the cache is
		 * full.
		 * 
		 * @param page
		 *            the evicted HtmlPage.
		 * @param bEnd
		 *            if the evicted HtmlPage was removed from the end of the
		 *            cache.
		 */
		void onPageEvicted(TextPage page, boolean bEnd);
	}

	private PageEvictionListener listener = null;

	/**
	 * The listener may be null; evictions then happen silently.
	 */
	public PageCache(PageEvictionListener cacheHtmlPageChangeListenser) {
		this.listener = cacheHtmlPageChangeListenser;
	}

	/**
	 * Add a HtmlPage into the cache.
	 * 
	 * @param HtmlPage
	 *            input HtmlPage
	 * @param bEnd
	 *            if the HtmlPage is added at the end of the cache.
	 */
	synchronized public void addPage(TextPage HtmlPage, boolean bEnd) {
		Log.d("========", "PageCache.Addpage");
		// Get first and last lines
		List<TextLine> lines = HtmlPage.getLines();
		// A page with no lines is stored but never indexed by line.
		int count = lines.size();
		if (count > 0) {
			TextLine firstLine = lines.get(0);
			TextLine lastLine = lines.get(count - 1);
			this.pagesByFirstLine.put(firstLine, HtmlPage);
			this.pagesByLastLine.put(lastLine, HtmlPage);
		}

		// Add the HtmlPage
		pages.add(bEnd ? pages.size() : 0, HtmlPage);

		// Evict from the opposite side when full
		if (pages.size() > 18) {
			removePage(bEnd, true);
		}
		
	}

	private void removePage(boolean bEnd, boolean bEvict) {
		// Remove from cache
		TextPage e = pages.remove(bEnd ? 0 : pages.size() - 1);

		// Callback
		if (bEvict && listener != null) {
			// The flag passed on is true when the page left from the end of the cache.
			listener.onPageEvicted(e, !bEnd);
		}

		// Remove from dictionary
		List<TextLine> lines = e.getLines();
		int count = lines.size();
		if (count > 0) {
			TextLine firstLine = lines.get(0);
			TextLine lastLine = lines.get(count - 1);
			this.pagesByFirstLine.remove(firstLine);
			this.pagesByLastLine.remove(lastLine);
		}

		// The page is prepared before it is queued, so it is ready for reuse.
		e.onPrepare();
		recycledPages.offer(e);
	}

	/**
	 * Clear the cache and recycles all TextPage objects.
	 */
	synchronized public void clear() {
		while (pages.size() > 0) {
			// Pages are reset, not recycled, and the listener is not called.
			pages.remove(pages.size() - 1).reset();
		}

		while (recycledPages.size() > 0) {
			recycledPages.poll().reset();
		}

		this.pagesByLastLine.clear();
		this.pagesByFirstLine.clear();
	}

	/**
	 * Evict all the pages into the recycle queue without notifying the
	 * listener. Unlike the Clear function, the pages are not reset.
	 */
	synchronized public void evictAll() {
		while (pages.size() > 0) {
			// Drains from the tail, one page per call.
			removePage(false, false);
		}
	}

	/**
	 * Get an TextPage object at a certain index.
	 * 
	 * @param index
	 *            index of the TextPage object.
	 * @return the TextPage at the given index.
	 */
	synchronized public TextPage getPage(int index) {
		// An index outside 0..size()-1 throws IndexOutOfBoundsException.
		return pages.get(index);
	}

	/**
	 * Get the index of a given HtmlPage.
	 * 
	 * @param HtmlPage
	 *            given HtmlPage
	 * @return the index of the HtmlPage or -1 if it doesn't exist.
	 */
	synchronized public int indexOfPage(TextPage HtmlPage) {
		return pages.indexOf(HtmlPage);
	}

	/**
	 * Get the HtmlPage by line. The line must be the first line of any page in
	 * the cache.
	 * 
	 * @param line
	 *            the first line of the HtmlPage.
	 * @return the HtmlPage that line belongs to.
	 */
	synchronized public TextPage getPageByLine(TextLine line) {
		return this.pagesByFirstLine.get(line);
	}

	/**
	 * Not synchronized, unlike the methods that change the maps.
	 */
	public boolean containsLine(TextLine line) {
		return this.pagesByFirstLine.containsKey(line);
	}

	public int size() {
		return pages.size();
	}

}
