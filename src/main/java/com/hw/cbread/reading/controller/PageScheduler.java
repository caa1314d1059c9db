/*
 * Turns a list of ReadBlocks into a sliding window of TextPages, held in a PageCache around the
 * page the reader last fetched. Opening a paragraph, reloading, redrawing and resetting are posted
 * as numbered messages to a low-priority HandlerThread. The page getters run on whatever thread
 * calls them and read the same cache. The blocks list is shared across threads under lock. When
 * the window runs past the first or last loaded block, the scheduler asks its callback for a
 * neighbouring block once and waits for addBlock to deliver it.
 */
package com.hw.cbread.reading.controller;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.hw.cbread.reading.data.PageCache;
import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.view.ReadBlock;
import com.hw.cbread.reading.view.page.PageManager;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.paragraph.Paragraph;

import java.util.LinkedList;
import java.util.List;

public class PageScheduler implements PageCache.PageEvictionListener {

    /**
     * 1 initially and after reset, 2 while message 1 builds pages, 3 afterwards; getPrePage,
     * hasNextPage and hasLoadedPages need 3.
     */
    private int state = 1;
    HandlerThread handlerThread = null;
    Handler handler = null;
    /**
     * Zero-length array used only as the monitor guarding blocks.
     */
    private byte[] lock = new byte[0];

    private LinkedList<ReadBlock> blocks = new LinkedList<>();
    private PageCache pageList = null;
    private Paragraph currentParagraph = null;
    private int currentTextIndex = 0;
    /**
     * Set when a tail or head block has been asked for; cleared by addBlock or resetScheduler, and
     * while set it stops messages 4 and 5 from asking again.
     */
    private boolean tailRequested = false;
    private boolean headRequested = false;
    /**
     * Page most recently returned by getPrePage or getNextPage; loadPagesAround counts the
     * window's pages on each side relative to it.
     */
    private TextPage lastPage = null;

    private PageSchedulerCallback callback = null;

    /**
     * The thread is started before the handler is built, because getLooper needs a running thread;
     * the cache reports evictions back through onPageEvicted.
     */
    public PageScheduler() {
        handlerThread = new HandlerThread("PageScheduler");
        handlerThread.setPriority(Thread.MIN_PRIORITY);
        handlerThread.start();
        handler = new PageHandler(handlerThread.getLooper());
        pageList = new PageCache(this);
    }

    public void setCallback(PageSchedulerCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    public int getBlockCount() {
        return blocks.size();
    }

    /**
     * Message 7 re-runs loadPagesAround on the worker and then fires onPageLoaded.
     */
    public void requestLoad() {
        handler.sendEmptyMessage(7);
    }

    /**
     * Message 9 redraws every cached page and then fires onPagesChanged.
     */
    public void requestRefresh() {
        handler.sendEmptyMessage(9);
    }

    /**
     * Message 11 redraws this one page and asks the callback to invalidate.
     */
    public void invalidatePage(TextPage page) {
        Message m = handler.obtainMessage(11, page);
        handler.sendMessage(m);
    }

    /**
     * Message 12 runs markBookmark on the page and then asks the callback to invalidate.
     */
    public void layoutPage(TextPage page) {
        Message m = handler.obtainMessage(12, page);
        handler.sendMessage(m);
    }

    /**
     * Appends at the tail or inserts at the head under lock, and clears the matching request flag
     * even for a null block, so a later shortage can ask again. When pages are already cached, a
     * reload (message 7) is queued so the window can extend into the new block. Always returns
     * true.
     */
    public boolean addBlock(ReadBlock block, boolean tail) {
        Log.d("========", "PageScheduler.AddBlock");
        if (tail) {
            if (block != null)
                synchronized (lock) {
                    blocks.add(block);
                }
            tailRequested = false;
        } else {
            if (block != null)
                synchronized (lock) {
                    blocks.add(0, block);
                }
            headRequested = false;
        }
        if (block != null) {
            if (pageList.size() > 0) {
                // have loaded pages, may need re measure
                handler.sendEmptyMessage(7);
            }
        }
        return true;
    }

    public ReadBlock getBlock(int index) {
        return blocks.get(index);
    }

    /**
     * Open requests still queued are removed first, so only the latest paragraph and text index
     * get paginated; the index travels in arg1.
     */
    public void openParagraph(Paragraph paragraph, int textIndex) {
        Log.d("========", "PageScheduler.Open textIndex=" + textIndex);
        handler.removeMessages(1);
        Message msg = handler.obtainMessage(1, textIndex, 0, paragraph);
        handler.sendMessage(msg);
    }

    /**
     * Sets the anchor directly on the calling thread without reloading; findStartLine and
     * loadPagesAround read it later.
     */
    public void setCurrentParagraph(Paragraph paragraph, int textIndex) {
        currentParagraph = paragraph;
        currentTextIndex = textIndex;
    }

    public boolean hasLoadedPages() {
        return pageList.size() > 0 && state == 3;
    }

    /**
     * 获得指定块段落的下一个块段落
     *
     * @param block 指定的块段落
     */
    protected ReadBlock getNextBlock(ReadBlock block) {
        synchronized (lock) {
            int curIndex = blocks.indexOf(block);
            ReadBlock nextBlock;
            // Null when the block is absent or already last: with three blocks, passing the third
            // gives null and passing the first gives the second.
            if (curIndex < 0 || curIndex >= blocks.size() - 1)
                nextBlock = null;
            else {
                curIndex++;
                nextBlock = blocks.get(curIndex);
            }
            return nextBlock;
        }
    }

    /**
     * True when the page sits after the first cached page; unlike getPrePage, this does not check
     * state.
     */
    public boolean hasPrePage(TextPage lastPage) {
        boolean has;
        if (pageList.indexOfPage(lastPage) > 0) {
            has = true;
        } else {
            has = false;
        }
        return has;
    }

    // get the previous page of a page in the page list
    public TextPage getPrePage(TextPage lastPage) {
        TextPage prePage = null;
        // Works only while state is 3; a page at cache index 0, or one with no earlier cached
        // page, yields null. A page that is found becomes lastPage and is resumed before it is
        // returned.
        if (lastPage != null && state == 3) {
            int index = pageList.indexOfPage(lastPage);
            index--;
            if (index >= 0) {
                prePage = pageList.getPage(index);
                this.lastPage = prePage;
            }
        }
        if (prePage != null)
            prePage.resume();
        return prePage;
    }

    public boolean hasNextPage(TextPage page) {
        boolean has = false;
        if (state == 3) {
            // A non-null page has a next page only when it is cached and not last. With null, the
            // answer is whether the start line derived from currentParagraph and currentTextIndex
            // is in the cache.
            if (page != null) {
                int index = pageList.indexOfPage(page);
                if (index >= 0 && index < pageList.size() - 1)
                    has = true;
                else
                    has = false;
            } else {
                TextLine line = findStartLine(page);
                if (line != null)
                    has = pageList.containsLine(line);
            }
        }
        return has;
    }

    // get the next page of a page in the page list
    public TextPage getNextPage(TextPage lastPage) {
        Log.d("========", "PageScheduler.getNextPage");
        TextPage nextPage = null;
        // Takes the cached page after lastPage by index. With null, it looks the page up by the
        // start line derived from the anchor paragraph. A page that is found becomes lastPage and
        // is resumed.
        if (lastPage != null) {
            int index = pageList.indexOfPage(lastPage);
            index++;
            nextPage = pageList.getPage(index);
        } else {
            TextLine key = findStartLine(lastPage);
            nextPage = pageList.getPageByLine(key);
        }
        if (nextPage != null) {
            this.lastPage = nextPage;
        }
        if (nextPage != null)
            nextPage.resume();
        return nextPage;
    }

    private TextLine findLineAfter(TextLine lastLine) {
        TextLine line = null;
        Paragraph lastParagraph = lastLine.source;
        // lastLine.wordIndex is compared with the paragraph's last line index. On the last line,
        // the next line is the first line of the next paragraph in the block, or of the first
        // paragraph of the next block when this paragraph is the block's last. Past the last
        // loaded block the result is null.
        if (lastLine.wordIndex == lastParagraph.getLines().size() - 1) {
            ReadBlock lasBlock = lastParagraph.getBlock();
            int paragraphIndex;
            if (lastParagraph.getIndexInBlock() == lasBlock.getLineCount() - 1) {
                lasBlock = getNextBlock(lasBlock);
                paragraphIndex = 0;
            } else {
                paragraphIndex = lastParagraph.getIndexInBlock() + 1;
            }
            if (paragraphIndex >= 0 && lasBlock != null) {
                Paragraph paragraph = lasBlock.getLine(paragraphIndex);
                if (paragraph != null) {
                    // The target paragraph is refreshed before its first line is read, so the line
                    // reflects its current layout.
                    paragraph.updateIfChanged();
                    line = paragraph.getLines().get(0);
                }
            }
        } else {
            int lineIndex = lastLine.wordIndex + 1;
            line = lastParagraph.getLines().get(lineIndex);
        }
        return line;
    }

    /**
     * With a previous page, the start is the line after that page's last line. Without one, it is
     * the first line of the page in currentParagraph's block that holds currentTextIndex, or null
     * when no anchor paragraph or page exists.
     */
    private TextLine findStartLine(TextPage prePage) {
        TextLine line = null;
        if (prePage != null) {
            List<TextLine> prelines = prePage.getLines();
            TextLine lastLine = prelines.get(prelines.size() - 1);
            line = findLineAfter(lastLine);
        } else {
            if (currentParagraph != null && currentParagraph instanceof Paragraph) {
                ReadBlock block = currentParagraph.getBlock();
                TextPage page = block.findPageAt(currentTextIndex);
                line = page == null ? null : page.getLines().get(0);
            }
        }
        return line;
    }

    /**
     * Drops queued reload, redraw, teardown, head, tail and reset messages, but not open (1) or
     * single-page messages (11, 12, 13). It then empties the cache and blocks and returns to state
     * 1 before notifying the callback.
     */
    private void resetScheduler() {
        handler.removeMessages(10);
        handler.removeMessages(7);
        handler.removeMessages(8);
        handler.removeMessages(9);
        handler.removeMessages(4);
        handler.removeMessages(5);

        lastPage = null;
        tailRequested = false;
        headRequested = false;
        state = 1;
        pageList.evictAll();
        synchronized (lock) {
            blocks.clear();
        }

        if (callback != null) {
            callback.onReset();
        }
    }

    /**
     * Runs on the worker thread: paginates the blocks from a snapshot, then fills the cache
     * forward and backward around lastPage, queuing a tail or head block request when a side runs
     * out.
     */
    private void loadPagesAround() {
        Log.d("========", "PageScheduler.onlyLoadHtmlPage");
        LinkedList<ReadBlock> snapshot;
        // Blocks are copied under lock so that pagination runs without holding the monitor that
        // addBlock needs.
        synchronized (lock) {
            snapshot = new LinkedList<>(blocks);
        }
        for (int i = 0; i < snapshot.size(); i++) {
            ReadBlock block = snapshot.get(i);
            List<Paragraph> paras = block.getLines();
            if (paras.size() == 0)
                continue;
            // Only the first paragraph's isConfigChanged decides whether the whole block is
            // re-paginated.
            Paragraph para = paras.get(0);
            // reset obsolete pages
            if (para.isConfigChanged()) {
                block.clearPages();
            }
            // A block with no pages, whether new or just cleared, is split into pages from its
            // paragraphs.
            if (block.getPageCount() <= 0) {
                Paragraph.paginate(block, paras);
            }
        }
        TextPage page = null;
        int curLastGetPageIndex = pageList.indexOfPage(lastPage);
        // A lastPage missing from the cache counts as index 0, so a fresh open fills the window
        // from its start.
        if (curLastGetPageIndex < 0) curLastGetPageIndex = 0;
        // Number of pages to add after the tail so that PAGES_AROUND_COUNT pages follow lastPage:
        // with 4 cached pages and lastPage at 1, count = 2 - (4 - 1) + 1 = 0 and nothing is added;
        // with an empty cache, count = 3.
        int count = PageHandler.PAGES_AROUND_COUNT - (pageList.size() - curLastGetPageIndex) + 1;
        if (count > 0) {
            if (pageList.size() > 0) {
                page = pageList.getPage(pageList.size() - 1);
            }
            for (int i = 0; i < count; i++) {
                // With an empty cache, the walk starts from the page holding currentTextIndex in
                // the anchor paragraph's block, or else from the block's first page, whose start
                // word then becomes the anchor.
                if (page == null && currentParagraph != null) {
                    // load from current paragraph
                    ReadBlock block = currentParagraph.getBlock();
                    page = block.findPageAt(currentTextIndex);
                    if (page == null) {
                        page = block.getPage(0);
                        if (page != null)
                            currentTextIndex = page.getStartWord();
                    }
                } else if (page != null && page.isFilled()) {
                    ReadBlock block = page.getBlock();
                    if (block.isLastPage(page)) {
                        int blockIndex = blocks.indexOf(block);
                        if (blockIndex < blocks.size() - 1) {
                            page = blocks.get(blockIndex + 1).getPage(0);
                        } else
                            page = null;
                    } else {
                        page = page.getBlock().getNextPage(page);
                    }
                }
                if (page == null)
                    break;
                pageList.addPage(page, true);
            }
            // A tail that is exhausted or only partly filled asks, through message 4, for the
            // following block unless a request is already pending.
            if ((page == null || !page.isFilled()) && !tailRequested) {
                handler.sendEmptyMessage(4);
            }

        }
        // Number of pages to add before the head is 2 minus lastPage's index: lastPage at 0 adds
        // up to 2 earlier pages, and at index 2 or more none are added.
        count = PageHandler.PAGES_AROUND_COUNT - curLastGetPageIndex;
        if (pageList.size() > 0) {
            page = pageList.getPage(0);
            for (int i = 0; i < count; i++) {
                ReadBlock block = page.getBlock();
                // At a block start, the backward walk crosses into the previous block's last page;
                // before the first block it stops.
                if (block.isFirstPage(page)) {
                    int blockIndex = blocks.indexOf(block);
                    if (blockIndex > 0) {
                        page = blocks.get(blockIndex - 1).getLastPage();
                    } else
                        page = null;
                } else {
                    page = page.getBlock().getPrevPage(page);
                }
                if (page == null)
                    break;
                pageList.addPage(page, false);
            }
            // Message 5 asks for the preceding block only when the page where the walk stopped is
            // missing or unfilled and no head request is pending.
            if ((page != null && page.isFilled()) || headRequested) {
                return;
            }
            handler.sendEmptyMessage(5);
            return;
        }
        return;
    }

    public Paragraph getCurrentParagraph() {
        return currentParagraph;
    }

    public int getCurrentTextIndex() {
        return currentTextIndex;
    }

    /**
     * Every method here is invoked from the worker thread by the message handler.
     */
    public interface PageSchedulerCallback {
        void onReset();

        void onHeadBlockNeeded(ReadBlock block);

        void onTailBlockNeeded(ReadBlock block);

        void onPageLoaded();

        void onPagesChanged();

        void postInvalidate();
    }

    class PageHandler extends Handler {

        /**
         * Pages kept on each side of lastPage by loadPagesAround.
         */
        public final static int PAGES_AROUND_COUNT = 2;

        public PageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // State is 2 while the cache and PageManager are reset and the window is rebuilt
            // around the new anchor. A queued reset (10) is dropped so it cannot wipe the fresh
            // pages, and state 3 then lets the getters serve them.
            if (msg.what == 1) {
                state = 2;
                handler.removeMessages(10);
                Paragraph paragraph = (Paragraph) msg.obj;
                int textIndex = msg.arg1;
                pageList.evictAll();
                PageManager.getInstance().reset();
                currentParagraph = paragraph;
                currentTextIndex = textIndex;
                lastPage = null;
                loadPagesAround();

                state = 3;
                if (callback != null) {
                    callback.onPagesChanged();
                }
                return;
            }
            if (msg.what == 4) {
                // Repeated requests collapse into one until addBlock delivers; the last block is
                // handed to the callback as the reference point.
                if (tailRequested)
                    return;
                if (callback != null && blocks.size() > 0) {
                    tailRequested = true;
                    callback.onTailBlockNeeded(blocks.get(blocks.size() - 1));
                }
                return;
            }
            if (msg.what == 5) {
                if (headRequested)
                    return;
                if (callback != null && blocks.size() > 0) {
                    headRequested = true;
                    callback.onHeadBlockNeeded(blocks.get(0));
                }
                return;
            }
            if (msg.what == 7) {
                // measure pages again for config changed
                loadPagesAround();
                if (callback != null) {
                    callback.onPageLoaded();
                }
                return;
            }
            // Clears blocks and cache, releases PageManager and quits the looper, after which no
            // further messages are handled.
            if (msg.what == 8) {
                lastPage = null;
                blocks.clear();
                pageList.clear();
                PageManager.getInstance().release();
                handler.getLooper().quit();
                return;
            }
            if (msg.what == 9) {
                for (int i = 0; i < pageList.size(); i++) {
                    // Each page is marked unavailable while it redraws and available again
                    // afterwards.
                    pageList.getPage(i).setAvailable(false);
                    pageList.getPage(i).redraw();
                    pageList.getPage(i).setAvailable(true);
                }
                if (callback != null) {
                    callback.onPagesChanged();
                }
                return;
            }
            if (msg.what == 11) {
                TextPage p = (TextPage) msg.obj;
                p.redraw();
                if (callback != null) {
                    callback.postInvalidate();
                }
                return;
            }
            if (msg.what == 10) {
                resetScheduler();
                return;
            }
            if (msg.what == 12) {
                TextPage p = (TextPage) msg.obj;
                p.markBookmark();
                if (callback != null) {
                    callback.postInvalidate();
                }
                return;
            }
            if (msg.what == 13) {
                for (int i = 0; i < pageList.size(); i++) {
                }
                if (callback != null) {
                    callback.postInvalidate();
                }
                return;
            }

        }
    }


    /**
     * Keeps blocks in step with the cache after an eviction. With next true, blocks after the one
     * holding the last line of the final cached page are dropped. Otherwise, blocks before the one
     * holding the first line of the first cached page are dropped: with five blocks and that block
     * at index 2, count is 3, so two blocks are removed from the front.
     */
    @Override
    public void onPageEvicted(TextPage page, boolean next) {
        if (pageList.size() > 0) {
            if (next) {
                TextPage firstPage = pageList.getPage(pageList.size() - 1);
                ReadBlock firstBlock = firstPage.getLines().get(firstPage.getLines().size() - 1).source.getBlock();
                synchronized (lock) {
                    int index = blocks.indexOf(firstBlock);
                    if (index >= 0) {
                        while (blocks.size() - 1 > index) {
                            blocks.removeLast();
                        }
                    }
                }
            } else {
                TextPage lastPage = pageList.getPage(0);
                ReadBlock lastBlock = lastPage.getLines().get(0).source.getBlock();
                synchronized (lock) {
                    int index = blocks.indexOf(lastBlock);
                    if (index >= 0) {
                        int count = blocks.size() - index;
                        while (blocks.size() > count) {
                            blocks.removeFirst();
                        }
                    }
                }
            }
        }
    }

}
