/*
 * Hosts one page-drawing view for the reader, chosen from ReaderConfig.pageMode, and ties it to a
 * PageScheduler that holds the loaded chapters as ReadBlocks. Chapter text arrives through
 * onUpdateCurSegment, is parsed into paragraphs and joined to the front or back of the scheduler's
 * blocks; the first block loaded sets the reading position. Taps at the very start or end of the
 * loaded text ask the NetReadingPageController for a neighbouring chapter, and onPageLoaded then
 * turns onto it. Relayouts and redraws are posted to the handler, and a relayout waits while the
 * scheduler is in state 2.
 */
package com.hw.cbread.reading.view.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.controller.NetReadingPageController;
import com.hw.cbread.reading.controller.PageController;
import com.hw.cbread.reading.controller.PageScheduler;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.listener.ReadingMarker;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.FontManager;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadBlock;
import com.hw.cbread.reading.view.ReadMenuHelper;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.page.BasePageView;
import com.hw.cbread.reading.view.page.HorizontalPageView;
import com.hw.cbread.reading.view.page.ShadowPageView;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.page.VerticalPageView;
import com.hw.cbread.reading.view.paragraph.Paragraph;
import com.hw.cbread.reading.view.paragraph.ParagraphBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReadPageView extends FrameLayout implements PageScheduler.PageSchedulerCallback, ReadingMarker, BasePageView.BookCallback {
	
	/**
	 * Set by every constructor call and on attach, and cleared when that view is detached from its
	 * window, so it never holds a view whose screen has gone.
	 */
	private static ReadPageView sInstance = null;
	
	/**
	 * Shared by whichever page view is current; a mode switch hands it to the new view, so loaded
	 * blocks survive the swap.
	 */
	PageScheduler scheduler = new PageScheduler();
	/**
	 * Starts empty, so the first switchPageMode call sees a change and builds a view for the
	 * configured mode unless that mode is also empty.
	 */
	String readMode = "";
	/**
	 * Set when a relayout is requested while the scheduler is in state 2; onPagesChanged then runs
	 * relayoutBook, which clears it.
	 */
	boolean needRelayout = false;
	
	/**
	 * Always this view; page views are added to it and removed from it.
	 */
	ViewGroup container = null;
	BasePageView pageView = null;
	
	/**
	 * Counts onUpdateCurSegment calls, one per chapter loaded.
	 */
	private int chapterCount = 0;
	
	/**
	 * 翻页控制器
	 */
	NetReadingPageController controller = null;
	
	public NetReadingPageController getController() {
		return controller;
	}

	public ReadPageView(Context context, NetReadingPageController controller) {
		super(context);
		Log.d("========", "new ReadExView");
		this.controller = controller;
		initView(context);
		sInstance = this;
	}
	
	/*
	 * 获取最近创建的实例
	 */
	public static ReadPageView getInstance() {
		return sInstance;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		sInstance = this;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (sInstance == this) {
			sInstance = null;
		}
	}
	
	public void initView(Context context) {
		container = this;

		scheduler.setCallback(this);
		
		// Builds the initial page view; passing false means no refresh of loaded pages is
		// requested unless the chapter-name setting flips.
		switchPageMode(false);
		
		MeasureTool measure = MeasureTool.getInstance();
		measure.initMetrics((Activity)getContext());
		// Converts the stored pixel size to sp and adds 0.5; for example, 48 with a scaled density
		// of 3 gives 16.5.
		measure.setFontSizeSp(ReaderConfig.fontSizeByte / measure.getScaledDensity() + 0.5f);
		
		measure.setContentTypeface(FontManager.getInstance().getContentTypeface());
		measure.setTitleTypeface(FontManager.getInstance().getTitleTypeface());
		
		// Adopts the saved theme if it differs from the one MeasureTool holds; the returned flag
		// is ignored here.
		updateThemeIfChanged((Activity)context);
	}
	
	/**
	 * 加载章节并累计已读章节数
	 */
	public void onUpdateCurSegment(ChapterLocation curChapter)
	{
		Log.d("========", "ReadExView.onUpdateCurSegment");
		loadSegment(curChapter);
		chapterCount ++;
	}
	
	protected void loadSegment(ChapterLocation curSegment)
	{
		Log.d("========", "ReadExView.loadSegment");
		// A footerOffset of 0 or below means reading starts at the beginning of the chapter.
		int startIndex = curSegment.footerOffset > 0 ? curSegment.footerOffset : 0;
		Log.d("========", "ReadExView.loadSegment data=" + curSegment.userData);
		// Replaces userData, the raw chapter text, with the parsed result: element 0 is the
		// paragraph list and element 1 maps ids to paragraphs.
		curSegment.userData = ParagraphBuilder.buildParagraphs(curSegment.cacheName, (String)curSegment.userData);
				
		Object[] datas = (Object[])curSegment.userData;
		List<Paragraph> paragraphs = (List<Paragraph>)datas[0];
		HashMap<String, Paragraph> idMap = (HashMap<String, Paragraph>)datas[1];
		
		ReadBlock block = new ReadBlock(paragraphs, idMap);
		if (block != null)
		{
			String chapterName = curSegment.cacheName;
			
			if (chapterName != null) {
				block.setChapterName(chapterName);
			}
			
			String bookName = curSegment.cacheKey;
			
			if (bookName != null) {
				block.setBookName(bookName);
			}

			block.prepareTitles();
			
			// Only a segment id of 0 leaves the block valid.
			if (curSegment.getSegmentId() != 0)
			{
				block.setValid(false);
			}
			
			block.segment = curSegment;
			
			boolean addSucc = true;

			
			// A new block is put at the front when the first loaded block continues from it, and
			// at the back when the last one is continued by it. If neither holds, the block is not
			// added but addSucc stays true, so no error is shown.
			if (scheduler.getBlockCount() > 0)
			{
				if (scheduler.getBlock(0).isContinuedFrom(block)) {
					addSucc = scheduler.addBlock(block, false);
				} else if (scheduler.getBlock(scheduler.getBlockCount() - 1).isContinuedBy(block)) {
					addSucc = scheduler.addBlock(block, true);
				}
			}
			else
			{
				addSucc = scheduler.addBlock(block, true);
			}

			//进入阅读界面
			if (addSucc && scheduler.getBlockCount() == 1) {
				
				// Only the first block loaded opens a position. The search picks the paragraph
				// whose range [start, end) covers startIndex: with paragraphs [0,120) and
				// [120,300), startIndex 150 opens the second. If no paragraph covers it, the last
				// one examined is used unless it is null.
				Paragraph paragraph = block.getLine(0);
				
				if (startIndex > 0) {
				
					for (int i = 0; i < block.getLineCount(); i ++) {
						
						paragraph = block.getLine(i);
						
						if (paragraph != null && paragraph.getStart() <= startIndex && paragraph.getEnd() > startIndex) {
							break;
						}
					}
				}
				
				if (paragraph != null) {
					scheduler.openParagraph(paragraph, startIndex);
				}
			} else if (!addSucc) {
				// The suffix tags this particular failure in the toast text.
				Toast.makeText(getContext(), getContext().getString(R.string.reading_tips_1) + "r002", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 章节数据准备好
	 */
	public void onDataReady(Context context, Object data)
	{
		// Rebuilds the view if the configured mode has changed, and asks for a refresh when pages
		// are loaded.
		switchPageMode(true);
	}
	
	public void reloadFirstPage() {
		// Re-lays out only the first visible page; does nothing when no page is shown.
		TextPage page = pageView.getFirstPage();
		
		if (page != null) {
			scheduler.invalidatePage(page);
		}
	}

	/**
	 * Does anything only when the current mode is already vertical, and replaces the existing
	 * page view with a new vertical view.
	 */
	public void createVerticalView() {
		
		if (readMode.equals("上下滑屏")) {
			
			// The old view is cut off from callbacks and from the scheduler before removal, so it
			// no longer reacts to scheduler events.
			if (pageView != null) {
				pageView.setOnBookCallBack(null);
				pageView.setScheduler(null);
				pageView.flushPendingPages();
				container.removeView(pageView);
			}
			
			pageView = new VerticalPageView(getContext());
			pageView.setOnBookCallBack(this);
			pageView.setScheduler(scheduler);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			container.addView(pageView, params);
			pageView.postRefresh();
			
			// Vertical scrolling hides chapter names; turning them off changes the page layout, so
			// loaded pages are refreshed.
			if (MeasureTool.getInstance().isChapterNameShown()) {
				MeasureTool.getInstance().setChapterNameShown(false);
				
				if (scheduler.hasLoadedPages()) {
					scheduler.requestRefresh();
				}
			}
		}
			
	}
	
	public void switchPageMode(boolean isReDraw) {

		String targetMode = ReaderConfig.pageMode;
		// Modes are compared with equals, so setting the same mode again keeps the current view
		// and its position; only the isReDraw refresh below can then happen.
		boolean needChange = !readMode.equals(targetMode);

		if (needChange) {
			
			readMode = targetMode;
			//清理已有的控件			
			if (pageView != null) {
				
				// Saves the first line of the visible page as the scheduler's current paragraph
				// and offset, so the new view opens where the old one was.
				TextPage page = pageView.getFirstPage();
				
				if (page != null && page.getLines().size() > 0) {
					scheduler.setCurrentParagraph(page.getLines().get(0).source, page.getLines().get(0).start);
				}
				
				pageView.setOnBookCallBack(null);
				pageView.setScheduler(null);
				pageView.flushPendingPages();
				
				container.removeView(pageView);
			}
			
			if (readMode.equals("仿真翻页")) {
				
				pageView = new ShadowPageView(getContext());
				pageView.setOnBookCallBack(this);
				pageView.setScheduler(scheduler);
				((ShadowPageView)pageView).setPageShadow(getResources().getDrawable(R.drawable.mb_page_shadow));
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				container.addView(pageView, params);				
				pageView.postRefresh();
				

				
				// Simulated-flip and horizontal modes show chapter names, while vertical mode
				// hides them; when the flag actually changes, layout changes too, so isReDraw is
				// forced true.
				if (!MeasureTool.getInstance().isChapterNameShown()) {
					MeasureTool.getInstance().setChapterNameShown(true);
					isReDraw = true;
				}
				
	        } else if (readMode.equals("上下滑屏")) {
				
	        	pageView = new VerticalPageView(getContext());
	        	pageView.setOnBookCallBack(this);
	        	pageView.setScheduler(scheduler);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				container.addView(pageView, params);
				pageView.postRefresh();
				
				if (MeasureTool.getInstance().isChapterNameShown()) {
					MeasureTool.getInstance().setChapterNameShown(false);
					isReDraw = true;
				}

	        } else if (readMode.equals("水平滑屏")) {
				
	        	pageView = new HorizontalPageView(getContext());
	        	pageView.setOnBookCallBack(this);
	        	pageView.setScheduler(scheduler);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				container.addView(pageView, params);
				pageView.postRefresh();
				
				if (!MeasureTool.getInstance().isChapterNameShown()) {
					MeasureTool.getInstance().setChapterNameShown(true);
					isReDraw = true;
				}
	        }
		}
		
		// Refreshes only when there are loaded pages to lay out again.
		if (isReDraw && scheduler.hasLoadedPages()) {
			scheduler.requestRefresh();;
		}
	}
	
	/**
	 * Themes are compared by reference, so any saved Theme object other than the current one
	 * counts as a change and replaces it.
	 */
	private boolean updateThemeIfChanged(Activity context) {
		
		Theme preTheme = ReadMenuHelper.getSavedTheme(context);
		Theme theme = MeasureTool.getInstance().getTheme();
		
		boolean changed = theme != preTheme;
		
		if (changed) {
			MeasureTool.getInstance().setTheme(preTheme);
		}
		
		return changed;
	}
	
	public float getEndPercent() {
		TextPage page = pageView.getFirstPage();
		
		if (page != null && page.getLines().size() != 0) {
			
			List<TextLine> lines = page.getLines();
			
			TextLine line = lines.get(lines.size() - 1);
			
			ChapterLocation seg = line.source.getBlock().segment;
			
			int offset = seg.headerOffset + line.end;
		}
		
		return 0f;
	}

	/**
	 * Rebuilds metrics and font size from ReaderConfig and re-prepares every block's titles. It
	 * then reopens at the start word (clamped to 0) and paragraph of the first visible page,
	 * falling back to the scheduler's current position when no page is shown.
	 */
	protected void relayoutBook()
	{
		Log.d("========", "ReadExView.relayoutBook");
		needRelayout = false;
		MeasureTool measure = MeasureTool.getInstance();
		measure.initMetrics((Activity)getContext());
		
		measure.setFontSizeSp(ReaderConfig.fontSizeByte / measure.getScaledDensity() + 0.5f);
		int c = scheduler.getBlockCount();
		for (int i = 0; i < c; ++i)
		{
			scheduler.getBlock(i).prepareTitles();
		}

		
		Paragraph paragraph = scheduler.getCurrentParagraph();
		int textIndex = scheduler.getCurrentTextIndex();
		
		TextPage page = pageView.getFirstPage();
		
		if (page != null && page.getLines().size() > 0) {
			
			textIndex = getPageTextIndex(page);
			
			paragraph = page.getLines().get(0).source;
		}
		
		pageView.flushPendingPages();
		scheduler.openParagraph(paragraph, textIndex);
	}
	
	/**
	 * Clamps a negative start word to 0.
	 */
	private int getPageTextIndex(TextPage page) {
		int textIndex = page.getStartWord();
		
		if (textIndex < 0) {
			textIndex = 0;
		}
		
		return textIndex;
	}
	
	/**
	 * The first-line text and direction (1 backward, 2 forward) recorded when a chapter edge
	 * triggers a chapter request; onPageLoaded uses them once and then clears both.
	 */
	private String jumpChapterText = "";
	private int jumpDirection = 0;
	
	@Override
	public void onPageTapRight() {
	    // Acts only when the visible page begins the loaded text: its first line has wordIndex 0
	    // and it is page 0 of the first block. It then asks for the previous chapter if one
	    // exists, falls back to getSDChapter going backward when the "-1" preference is true, and
	    // otherwise shows a toast.
	    Log.d("========", "ReadExView.onFlipOverLeft");
	    TextPage page = pageView.getFirstPage();
		
		if (page != null && page.getLines().size() > 0 && scheduler.getBlockCount() > 0) {
			
			TextLine firstLine = page.getLines().get(0);
			
			if (firstLine.wordIndex == 0) {
				
				ReadBlock firstBlock = scheduler.getBlock(0);
				
				if (firstBlock.indexOfPage(page) == 0) {
					
					TextLine currentLine = page.getLines().get(0);
					jumpChapterText = currentLine.getText();
					jumpDirection = 1;
					ChapterLocation curSegment = firstBlock.segment;
					if (curSegment.getPrevChapterId() > 0) {
						MobclickAgent.onEvent(getContext(), "um_reading_chapter_pre");
						controller.getPreChapterInfo(curSegment, 2);
					} else if (PrefsUtils.getBoolean(getContext(), "-1")) {
						controller.getSDChapter(curSegment, false);
					} else {
						Toast.makeText(getContext(), R.string.reading_chapter_buy_tips3, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	@Override
	public void onCenterClick() {
		// Mirror of onPageTapRight for the end of the text: the last line must be the final line
		// of its paragraph, and the page must be the last page of the last block. It then asks for
		// the next chapter, falls back to getSDChapter going forward, or tells the controller this
		// is the last chapter. The recorded text is the page's first line, not its last.
		Log.d("========", "ReadExView.onFlipOverRight");
		TextPage page = pageView.getLastPage();
		
		if (page != null && page.getLines().size() > 0 && scheduler.getBlockCount() > 0) {
			
			TextLine lastLine = page.getLines().get(page.getLines().size() - 1);
			
			if (lastLine.wordIndex == lastLine.source.getLines().size() - 1) {
				
				ReadBlock lastBlock = scheduler.getBlock(scheduler.getBlockCount() - 1);
				
				if (lastBlock.indexOfPage(page) == lastBlock.getPageCount() - 1) {
					
					TextLine line = page.getLines().get(0);
					jumpChapterText = line.getText();
					jumpDirection = 2;
                    ChapterLocation curSegment = lastBlock.segment;
                    if(curSegment.getNextChapterId()>0){
                    	MobclickAgent.onEvent(getContext(), "um_reading_chapter_next");
                    	controller.getNextChapterInfo(curSegment,2);
                    } else if (PrefsUtils.getBoolean(getContext(), "-1")) {
                    	controller.getSDChapter(curSegment, true);
                    } else {
                    	controller.onLastChapter();
                    }
				}
			}
		}
	}

	@Override
	public void onPageTapLeft() {
		if(controller !=null){
		}
	}

	@Override
	public void onScrollEnd() {
		// After each scroll settles, asks the scheduler to load more, credits the first page's
		// character count to the controller and redraws.
		scheduler.requestLoad();
		
		TextPage page = pageView.getFirstPage();
		if(page!=null){
			controller.addReadWordsum(pageView.getFirstPage().getCharCount(), true);
			controller.onPageScrollComplete();
		}
		pageView.invalidate();
	}


    @Override
    public void onChapterStart() {
        Log.d("========","ReadExView.onCenterMenuClick");
        controller.getReadActivity().showReadMenu(false);
    }

	@Override
	public void onChapterEnd() {
		controller.getReadActivity().hideReadMenu();
	}

	@Override
	public void onPagesChanged() {
		// Reports the page at the scheduler's current offset straight away. Then, on the handler,
		// it either runs a deferred relayout or refreshes the view and menu; the activity's theme
		// is applied in both cases.
		ReadBlock block = scheduler.getCurrentParagraph().getBlock();
	    TextPage page = block.findPageAt(scheduler.getCurrentTextIndex());
		controller.onPageLoaded(page);
		
    	handler.post(new Runnable() {
    		@Override
    		public void run() {
    			if (needRelayout) {
    				relayoutBook();
    			}
    			else {
    				if (pageView != null)
    					pageView.postRefresh();
    				if (controller != null && controller.getReadActivity() != null) {
    					controller.getReadActivity().refreshMenu();
    				}
    			}
	            // controller.getContext() is cast to BookReadActivity, so the controller must have
	            // been created with that activity.
	            BookReadActivity activity = (BookReadActivity) controller.getContext();
	            activity.applyTheme();
    		}
    	});
	}

	@Override
	public void onHeadBlockNeeded(ReadBlock block) {
	}

	@Override
	public void onTailBlockNeeded(ReadBlock block) {
		Log.d("========", "ReadExView.requestNextBlock");
		
		if (controller != null) {
			// Requests the chapter that continues the loaded text with mode 1, whereas edge taps
			// use 2.
			controller.getNextChapterInfo(block.segment, 1);
		}
	}

	@Override
	public void onPageLoaded() {
		
		TextPage p = pageView.getFirstPage();
		controller.onPageLoaded(p);
	    pageView.postInvalidate();
	    
	    // After an edge-tap chapter request, the turn happens only if the first line now shown
	    // equals the recorded text. turn(true, false) goes back and turn(true, true) goes forward,
	    // matching the second argument used by turnPagePrev and turnPageNext.
	    if(jumpDirection != 0) {
	    	TextPage page = pageView.getFirstPage();
	    	if (page != null && page.getLines().size() > 0) {
	    		
	    	    TextLine line = page.getLines().get(0);
				String text = line.getText();
				if (jumpChapterText!=null && jumpChapterText.equals(text)) {
					if (jumpDirection == 1) {
						pageView.turn(true, false);
					}
		    		else if (jumpDirection == 2) {
						pageView.turn(true, true);
					}
				}
	    	}
	    }
	    // Cleared whether or not a turn happened, so a recorded jump is tried on only one load.
	    jumpChapterText = "";
	    jumpDirection = 0;
	}
	
	

	public boolean isSimulateFlipEnabled() {
	  return false;
	}
	
	@Override
	public void postInvalidate() {
		// Routes redraw requests through the handler, so it is the page view, not this frame, that
		// is invalidated, on the handler's thread.
		handler.sendEmptyMessage(2);
	}
	 
	/**
	 * Created as a field, so it is bound to the looper of the thread that constructs this view.
	 */
	Handler handler = new Handler(){
	
		@Override
		public void handleMessage(Message msg) {
			
			switch(msg.what)
			{
			case 1:
				break;
			case 2:
				pageView.invalidate();
				break;
			}
		}
	};
	
	private TextLine getFirstLine() {
		
		// Returns null when no page is shown or the page has no lines.
		TextPage page = pageView.getFirstPage();
		
		if (page != null && page.getLines().size() > 0) {
			return page.getLines().get(0);
		}
		else {
			return null;
		}
	}
	
	@Override
	public void onReset() {
		if (controller instanceof PageController)
		{ 
			NetReadingPageController pc = controller;
		}
	}

	public void turnPageNext() {
		pageView.turn(false, true);
	}

	public void turnPagePrev() {
		pageView.turn(false, false);
	}
	
	public void onThemeChanged(Context context, Theme theme) {
		
		// Reloads the saved theme, and refreshes loaded pages only when that theme differs from
		// the current one.
		boolean redraw = updateThemeIfChanged((Activity)context);
		
		if (redraw && scheduler.hasLoadedPages()) {
			scheduler.requestRefresh();
		}
	}
	
	public void onActivityResume()
	{
	}
	
	/**
	 * 请求重新布局；调度器正在工作时延后执行
	 */
	public void requestRelayout() {
		Log.d("========", "ReadExView.ReLayout");
		handler.post(new Runnable() {

			@Override
			public void run() {
				Log.d("========", "ReadExView.ReLayout run");
				// In state 2 the work is deferred to onPagesChanged through needRelayout; any
				// other state relays out at once.
				if (scheduler.getState() != 2) {
					relayoutBook();
				} else {
					needRelayout = true;
				}
			}
		});
	}

	/**
	 * 获取已经阅读的章节数
	 */
	public int getRead_chapter_count()
	{
		return chapterCount;
	}

	public void addBookmarkAtPosition() {
		// Vertical mode bookmarks the first line actually visible, while other modes use the first
		// line of the first page. getPageInfo supplies the start index and line text, and the page
		// is laid out again after the bookmark is passed on, even when no controller is held.
		TextPage page = pageView.getFirstPage();
		
		if (page != null) {
			
			TextLine line = null;
			
			if (pageView instanceof VerticalPageView) {
				line = ((VerticalPageView)pageView).getFirstVisiableLine();
			}
			else {
				line = getFirstLine();
			}

			if (line != null) {
				
				Paragraph paragraph = line.source;
				
				Object[] ret = page.getPageInfo();
				
				if (ret != null) {
					
					int index = (int)ret[0];
					String lineText = (String)ret[1];
					
					ChapterLocation segment = paragraph.getBlock().segment;
					
					if (controller != null) {
                        ReadInfo readInfo = new ReadInfo();
                        readInfo.setBook_id(segment.getBookId());
                        readInfo.setChapter_id(segment.getChapterId());
                        readInfo.setStart_word(index);
                        readInfo.setLine_text(lineText);
                        readInfo.setRead_time(new Date());

                        controller.addBookMark(readInfo);
					}
					
					scheduler.layoutPage(page);
				}
			}
		}
	}
	
	public ChapterLocation getBookSegment() {
		
		// Returns the block's own ChapterLocation after writing the page's index and line text
		// into it, so those fields change on the object the scheduler's block holds. Returns null
		// when there is no page, line or page info.
		ChapterLocation segment = null;
		
		TextPage page = pageView.getFirstPage();
		
		if (page != null) {
			
			TextLine line = getFirstLine();
			
			if (line != null) {
				
				Paragraph paragraph = line.source;
				
				Object[] ret = page.getPageInfo();
				
				if (ret != null) {
					
					int index = (int)ret[0];
					String lineText = (String)ret[1];
					
					segment = paragraph.getBlock().segment;
					segment.setIndex(index);
					segment.setLineText(lineText);
				}				
			}
		}
		
		return segment;
	}
	
	public int getCurrentChapter() {
		
		// Falls back to 0 when no page, line or segment is found.
		int chapter_id = 0;
		
		TextPage page = pageView.getFirstPage();
		
		if (page != null) {
			
			TextLine line = getFirstLine();
			
			if (line != null) {
				
				Paragraph paragraph = line.source;
				ChapterLocation segment = paragraph.getBlock().segment;
				
				if (segment != null) {
					chapter_id = segment.getChapterId();
				}
			}
		}
		return chapter_id;
	}
	
	public BookData getBookData() {

		// Captures the reading position as a BookData holding the book id, chapter id and the
		// page's start index; returns null when there is no page, line or page info.
		TextPage page = pageView.getFirstPage();
		
		if (page != null) {
			
			TextLine line = getFirstLine();
			
			if (line == null) {
				return null;
			}
			
			Paragraph paragraph = line.source;
			
			Object[] ret = page.getPageInfo();
			
			if (ret == null) {
				return null;
			}
				
			int index = (int)ret[0];
			String lineText = (String)ret[1];
			
			ChapterLocation segment = paragraph.getBlock().segment;
				
			BookData bookData = new BookData();
            bookData.setBook_id(segment.getBookId());
            bookData.setLast_read_chapter_id(segment.getChapterId());
            bookData.setStart_word(index);

            return bookData;
		}
		
		return null;
	}

}
