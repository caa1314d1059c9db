package com.hw.cbread.reading.view.page;

import com.hw.cbread.reading.view.PageBuffer;

import java.util.LinkedList;

/**
 * Lends pages the screen-sized buffers they draw into, and keeps the ones given back for the
 * next page.
 */
public class PageManager {
	private static final int MAX_FREE_BUFFERS = 4;

	private static PageManager instance = null;

	private final LinkedList<PageBuffer> freeBuffers = new LinkedList<PageBuffer>();

	private PageManager() {
	}

	public static synchronized PageManager getInstance() {
		if (instance == null) {
			instance = new PageManager();
		}
		return instance;
	}

	/**
	 * The buffer is sized for the current screen and has its paint.
	 */
	public synchronized PageBuffer obtainBuffer() {
		PageBuffer buffer = freeBuffers.poll();
		if (buffer == null) {
			buffer = new PageBuffer();
		}
		buffer.resizeIfNeeded();
		return buffer;
	}

	public synchronized void recycleBuffer(PageBuffer buffer) {
		if (buffer == null) {
			return;
		}
		if (freeBuffers.size() < MAX_FREE_BUFFERS) {
			freeBuffers.add(buffer);
		} else {
			buffer.recycle();
		}
	}

	/**
	 * Kept buffers whose size no longer fits the screen drop their bitmaps.
	 */
	public synchronized void reset() {
		for (PageBuffer buffer : freeBuffers) {
			buffer.resizeIfNeeded();
		}
	}

	public synchronized void release() {
		while (freeBuffers.size() > 0) {
			freeBuffers.poll().recycle();
		}
	}
}
