/*
 * One laid-out page of a ReadBlock. The layout code passes TextLines to addLine, which accepts a
 * line when it fits the content height and tracks used height, character count and the chapter
 * word range [startWordIndex, endWordIndex). resume takes a PageBuffer from PageManager and draws
 * the background, header, every line and a bookmark icon into it; release hands the buffer back,
 * and getPageBitmap exposes it to the views. Line y values are global, and toLocalY maps them onto
 * the page using pageTopY, the y of the first line added. resume and release synchronize on the
 * page so a buffer is not recycled mid-draw.
 */
package com.hw.cbread.reading.view.page;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.data.Word;
import com.hw.cbread.reading.data.entity.BookMark;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.PageBuffer;
import com.hw.cbread.reading.view.PageDrawUtils;
import com.hw.cbread.reading.view.ReadBlock;
import com.hw.cbread.reading.view.Theme;
import com.hw.cbread.reading.view.activity.BookReadActivity;
import com.hw.cbread.reading.view.paragraph.BlockParagraph;
import com.hw.cbread.reading.view.paragraph.Paragraph;
import com.hw.cbread.reading.view.paragraph.TextParagraph;
import com.hw.cbread.reading.view.screen.ReadPageView;

import java.util.ArrayList;
import java.util.List;

public class TextPage {
	/**
	 * 页面显示的 图书 原始信息 <br>
	 * 该书 第 X 章 Y 字到 Z 字部分<br>
	 * 整个结构是 block - lines - words 结构， 每一个（子）阅读单元 都有一系列 原始 line组成<br>
	 * 见 {@link TextLine TextLine}
	 */
	public ReadBlock block;

	/**
	 * 阅读页 处于 当前block 的页序号
	 */
	public int pageIndex;

	/**
	 * 页底部 预留空间
	 */
	public float bottomMargin = MeasureTool.getInstance().getParagraphSpacing();
	/**
	 * 阅读相关 日志
	 */
	public static boolean debugFlag = false;
	/**
	 * 是否开启绘图 debug功能
	 */
	public static boolean debugEnabled = false;

	protected boolean bookmarkFound; //页是否包含了书签项
	/**
	 * -1 means not yet loaded; getLineHeight fills it once from a dimension resource.
	 */
	private int lineHeightCache = -1;
    /**
     * Taken from the first line added to an empty page; it is the origin for toLocalY and
     * toGlobalY.
     */
    private float pageTopY = 0;
	/**
	 * Both indexes stay -1 until a line whose paragraph has a page start index is added, and
	 * containsWord treats -1 as an empty page.
	 */
	private int startWordIndex = -1;
	private int endWordIndex = -1;
	/**
	 * Position in lines of the first indexed line; -1 makes getPageInfo borrow a line from a
	 * neighboring paragraph.
	 */
	private int startLineIndex = -1;
	/**
	 * Set by addLine once any added line's paragraph reports remaining lines, and never cleared by
	 * this class.
	 */
	private boolean hasEndFlag = false;

	private Drawable shadowDrawable = null;
	private Drawable bookmarkDrawable = null;
	private int pageFlag = -1;

	/**
	 * 已排版行高度
	 */
	protected float usedHeight;
	/**
	 * 首行距阅读view的距离
	 */
	protected float topOffset = -1;

	/**
	 * 最后一行距阅读view的距离<br>
	 * 该页最后一行实际显示位置距阅读view最低端的距离
	 */
	protected float bottomOffset = -1;
	/**
	 * 该页上印刷的 文本行
	 */
	public List<TextLine> lines;
	/**
	 * 已排版内容的实际底部位置（已用高度减去末行底部空间）
	 */
	protected float usedBottom ;

	/**
	 * Null until resume obtains one; release returns it to PageManager and nulls it again.
	 */
	private PageBuffer pageBuffer = null; //与绘图线程数据交换的缓冲池

	/** 该页面有没有 填满 */
	protected boolean filled;

	/**
	 * 是否已完成排版
	 */
	protected boolean complete = false;

	/**
	 * 该页 字符总数
	 */
	protected int charCount = 0;
	/**
	 * 页面是否可用
	 */
	private boolean available = true;


	/**
	 * @param block 该页对应的阅读实体 一个《红楼梦》 第二章 web浏览的就是一整章的内容
	 */
	public TextPage(ReadBlock block) {
		this.usedHeight = 0;
		this.usedBottom = 0;
		this.lines = new ArrayList<TextLine>();
		this.block = block;
	}

	/**
	 *
	 * @return 是否末章
	 */
	public boolean isEndOfChapter() {
		return hasEndFlag;
	}

	public void setPageIndex(int idx) {
		pageIndex = idx;
		Log.d("========", "HtmlPage.setPageIndex="+idx);
	}

	public ReadBlock getBlock() {
		return block;
	}

	public  float getPageTop() {
		return pageTopY;
	}
	
	public int getStartWord() {
		return startWordIndex;
	}

	/**
	 * 判定该页是否包含了索引所在的字符
	 * @param idx 章节内字符索引
	 * @return 布尔值
	 */
	public boolean containsWord(int idx) {
		// Half-open range: with start 120 and end 480, index 120 is contained and index 480 is
		// not.
		return startWordIndex == -1 ? false
				: (idx >= startWordIndex && idx < endWordIndex);
	}

	/**
	 * 该页面信息，如果找不到可用的行那么返回的是空值
	 * @return 返回是一个Object数组，该数组包含整个页面的起始索引（按字算）和该页面的所有文字
	 */
	public Object[] getPageInfo() {
		// Stays null when the page has no lines yet, or when no neighbor paragraph yields a line.
		Object[] ret = null;
		if (lines.size() == 0) { //排版尚未结束，上层可能会调用getPageInfo
			
		} else {
			TextLine line = null;
			boolean hasNoContent = (startLineIndex == -1);
			if (hasNoContent) {
				// The page has lines but none are indexed, so a line is borrowed from the next, or
				// else the previous, laid-out paragraph.
				line = findNextLine(line);
			} else {
				line = this.lines.get(startLineIndex);
				//如果是块图片类型，那么取其第一个子段落的首个行
				if (line.source.getKind() == 7) {
					// firstLineOf never returns null; it falls back to a synthesized line at the
					// block's start.
					line = firstLineOf((BlockParagraph) line.source);
				}
			}
			
			if (line != null) {
				ret = new Object[2];
				Paragraph p = line.source;
				// E.g. a paragraph page start index of 1000, paragraph start 50 and line start 80
				// give 1030.
				ret[0] = p.getPageStartIndex() + line.start - p.getStart(); //索引是 段落起始索引+行的相对位移
				// A borrowed line contributes only its own text, not the page's text.
				if (hasNoContent) {
					ret[1] = line.getText();
				} else {
					ret[1] = buildPageText();
				}
			}
		}
		return ret;
	}

	/***
	 * 返回当前页的纯文本内容
	 */
	private String buildPageText() {
		String ret = null;
		int size = lines.size();
		if (size == 0) {
			ret = "";
		} else {
			StringBuilder text = new StringBuilder();
			Paragraph lastP = null;
			for (TextLine line : lines) {
				Paragraph p = line.source;
				// Paragraphs without a page start index contribute no text.
				if (p.getPageStartIndex() == -1)
					continue;
				int type = p.getKind();
				if (type == 7) {
					// For a block paragraph, each indexed child that is not kind 4 contributes its
					// slice of the parent's text followed by a newline.
					List<Paragraph> hbps = ((BlockParagraph) p).getChildren();
					for (Paragraph hbp : hbps) {
						if (hbp.getPageStartIndex() == -1 || hbp.getKind() == 4)
							continue;
						text.append(p.getText().substring(hbp.getStart(), hbp.getEnd()))
								.append("\n");
					}
				} else {
					// Other kinds contribute the line's slice [start, end) of the paragraph text.
					text.append(p.getText().substring(line.start, line.end));
				}
				// The newline is appended after the current line once the paragraph changes; e.g.
				// lines "a","b" from P1 and "c","d" from P2 give "abc\nd".
				if (lastP != null && !lastP.equals(p)) {
					if (type != 7)
						text.append("\n");
				}
				lastP = p;
			}
			ret = text.toString();
		}
		
		return ret;
	}

	/**
	 * 获取第一行文字，该页面可能是没有内容的
	 * @param line 当前行
	 * @return 当前行的紧接着的行
	 */
	private TextLine findNextLine(TextLine line) {
		//获取第一个（应该）有内容的段落
		int size = lines.size();
		// Requires lines to be non-empty, which getPageInfo checks before calling.
		Paragraph lastP = lines.get(size - 1).source;
		boolean hasFound = false;
		while (lastP.next != null) {
			lastP = lastP.next;
			int conStart = lastP.getPageStartIndex();
			if (conStart == -1 || lastP.getLines().size() <= 0) {
				//Paragraph尚未排版，或此页面无内容
				continue;
			}
			hasFound = true;
			int type = lastP.getKind();
			if (type == 7) {//如果是图片块类型（非图片）
				line = firstLineOf((BlockParagraph) lastP);
			} else {
				line = lastP.getLines().get(0);
			}
			break;
		}
		
		if (!hasFound) { //没有下一段
			Paragraph frstP = lines.get(0).source;
			while (frstP.prev != null) {
				frstP = frstP.prev;
				int conStart = frstP.getPageStartIndex();
				if (conStart == -1 || frstP.getLines().size() <= 0) {
					//Paragraph尚未排版，或此页面无内容
					continue;
				}
				int type = frstP.getKind();
				if (type == 7) {//如果是图片块类型（非图片）
					line = lastLineOf((BlockParagraph) frstP);
				} else {
					line = frstP.getLines().get(frstP.getLines().size()-1);
				}
				break;
			}
		}
		return line;
	}

	/**
	 * Takes the first line of the first indexed child that has lines; otherwise it synthesizes a
	 * line pointing at the block with start equal to the block start, so the index computation
	 * still works.
	 */
	private TextLine firstLineOf(BlockParagraph p) {
		TextLine line = null;
		List<Paragraph> aps = p.getChildren();
		for (Paragraph ap : aps) {
			if (ap.getPageStartIndex() != -1 && ap.getLines().size() > 0) {
				line = ap.getLines().get(0);
				break;
			}
		}
		if (line == null) {
			line = new TextLine();
			line.source = p;
			line.start = p.getStart();
		}
		return line;
	}

	/**
	 * Uses the last line of the first qualifying child, since the loop breaks on the first match;
	 * it returns null when no child qualifies.
	 */
	private TextLine lastLineOf(BlockParagraph p) {
		TextLine line = null;
		List<Paragraph> aps = p.getChildren();
		for (Paragraph hbp : aps) {
			if (hbp.getPageStartIndex() != -1 && hbp.getLines().size() > 0 ) {
				line = hbp.getLines().get(hbp.getLines().size()-1);
				break;
			}
		}
		return line;
	}

	/**
	 * 返回该页面 到底部下边框 距离，当该页没有排满时，返回 可用高度。<br>
     * 见 {@link #usedBottom}
	 */
	public float getBottomSpace() {
		// A completed page reports where its content ends; an incomplete one reports the full
		// usable height, content height minus bottomMargin.
		return complete ?  usedBottom
				: (MeasureTool.getInstance().getContentHeight() - bottomMargin);
	}

	public void setComplete(boolean isComplete) {
		this.complete = isComplete;
	}

	// 空白类段落（类型5、10）
	private boolean isSpacingType(byte type) {
		return type == 5 || type == 10;
	}

	/**
	 * True when every line with a source is kind 5 or 10, and also for a page with no lines; any
	 * kind 7 or other kind returns false at once.
	 */
	public boolean hasOnlySpacing() {
		boolean ret = false;
		for (TextLine line : lines) {
			if (line.source == null)
				continue;
			Paragraph p = line.source;
			byte type = p.getKind();
			if (type == 7 || !isSpacingType(type)) {
				return ret;
			}
		}
		ret = true;
		return ret;
	}

	public boolean addLine(TextLine line) {
		MeasureTool mt = MeasureTool.getInstance();
		boolean isAdd = false;
        if(lines.size()==0) {
            // The first line defines the page origin, so its deltaY is 0.
            pageTopY=line.y;
        }


		Paragraph para = line.source;			
		int type = para.getKind();

		float lineHeight = line.fontHeight;//行高
		float lineBottomSpace = line.paddingBottom; //底部空间缩减
		float deltaY = line.y - pageTopY; //和页顶部距离
		// E.g. pageTopY 200, line.y 260, fontHeight 40 and paddingBottom 10 give 60+40+10 = 110.
		float curLineTotalH = deltaY+lineHeight+lineBottomSpace;
		// 本行在已用高度内，或剩余空间足够容纳本行
		boolean condition1 = (curLineTotalH) <=usedHeight;
		// Uses usedHeight plus this line's height, not curLineTotalH, with a strict test: content
		// height 1000, margin 20, usedHeight 930 and lineHeight 40 give 970 < 980, so the line is
		// accepted.
		boolean condition3 = (usedHeight+lineHeight) <(mt.getContentHeight()-bottomMargin);
		// Either test is enough; condition1 accepts lines that end within height already used.
		if (condition1|| condition3) {
			lines.add(line);
			charCount = charCount + line.end - line.start;
			isAdd = true;
		} else {
			//条件一 不满足 的情况下
			//如果是图片段落，且该页尚无行，无论剩余空间是否足够都添加
			if (type == 4 && lines.size() == 0) {
				//图片第一页 先无条件添加一行，后面行 会由于剩余空间不足 而无法添加
				lines.add(line);
				charCount = charCount + line.end - line.start;
				isAdd = true;
			} 
			else if (type == 7 && lines.size() == 0) {
				// A kind 7 line is likewise forced onto an empty page.
				lines.add(line);
				charCount = charCount + line.end - line.start;
				isAdd = true;
			}
		}
		
		// usedHeight only grows; usedBottom drops the line's bottom padding, or its font height
		// for kind 10, e.g. 110 - 40 = 70.
		if (isAdd && (curLineTotalH > usedHeight)) {
			usedHeight = curLineTotalH ;
			float paddingBottom = line.paddingBottom;
			if (type == 10) {
				paddingBottom = line.fontHeight; 
			}
			usedBottom = usedHeight - paddingBottom;
		}

		if (isAdd) {
			if (para.hasRemainingLines()) {
				hasEndFlag = true;
			}
			int contentStart = para.getPageStartIndex();
			int textStart = para.getStart();
			// Only lines from indexed paragraphs move the word range.
			if (contentStart != -1) {
				if (startWordIndex == -1) {
					// The start maps the line into chapter indexes, e.g. 80 + 1000 - 50 = 1030;
					// the end starts at the paragraph's page end index.
					startWordIndex = line.start + contentStart - textStart;
					endWordIndex = para.getPageEndIndex();
					startLineIndex = lines.size() - 1;
				} else {
					if (type == 7) {
						// Later lines extend the end: a block paragraph to its page end index,
						// other kinds to the line end mapped the same way.
						endWordIndex = para.getPageEndIndex();
					} else {
						endWordIndex = line.end + contentStart - textStart;
					}
				}
			}
		}
		
		return isAdd;
	}



	public List<TextLine> getLines() {
		return lines;
	}

	public boolean isFilled() {
		return filled;
	}

	public void setFilled(boolean isFill) {
		this.filled = isFill;
	}

	/**
	 * 在给定 Canvas 和 Paint 上绘制页面内容
	 * @param cv 一般都是由绘图缓冲池提供
	 * @param paint
	 */
	public void drawPage(Canvas cv, Paint paint) {
		// Drawing order is background, then header and footer when chapter names are shown, then
		// every line, then the bookmark icon.
		Log.d("========", "HtmlPage.drawPage");
		PageDrawUtils.drawBackground(cv, paint);
		MeasureTool mt = MeasureTool.getInstance();

		if(mt.isChapterNameShown()) {
			paint.setTextSize(mt.getHeaderFontSize());
			paint.setColor(mt.getTheme().subTitleColor);
			this.drawTitle(cv, paint);
			drawHeaderFooter(cv, paint, mt);
		}

		//用户书籍中的标签
		bookmarkFound = false;
		boolean need2FindBookmark = false;
		BookMark bookMark = null;
		// With no activity instance, the bookmark check is skipped and no icon is drawn.
		if(BookReadActivity.getInstance() !=null){
			bookMark = BookReadActivity.getInstance().pageController.getBookMark();
		}

		if (bookMark != null && bookMark.markItems != null && bookMark.markItems.size() > 0) {
			need2FindBookmark = true;
		}
		// 开始排版
		Log.d("========", "HtmlPage.drawPage mLines.size()="+lines.size());
		
		for (int i = 0; i < lines.size(); i++) {
			TextLine line = lines.get(i);
			drawLine(cv, line, paint);
			// Checking stops at the first match; containsBookmark compares against this page's
			// word range.
			if (need2FindBookmark && !bookmarkFound) { //书籍中尚未找到
				this.bookmarkFound = containsBookmark(bookMark, line, lines.get(0), lines.get(lines.size() - 1));
			}
		}

		drawBookmarkIcon(cv, paint, bookmarkFound);
	}


	/**
	 * 重绘该页,反正 本质来说,页面潜藏在pageBuffer里
	 * resume方法 paint&draw 页面内容到pageBuffer
	 */
	public void redraw() {
		Log.d("========", "HtmlPage.ReDrawPage");
		// Only a page that already holds a buffer is redrawn; the others wait for resume.
		if (pageBuffer != null) {
			resume();
		}
	}

	public void resume() {
		Log.d("========", "HtmlPage.ResumePage");
		synchronized (this) {
			if (pageBuffer == null) {
				// The buffer is taken lazily, so the first resume allocates and later ones reuse
				// it.
				pageBuffer = PageManager.getInstance().obtainBuffer();
			}				
			// Resets the buffer paint to body text settings that an earlier draw may have changed.
			applyFooterPaint(pageBuffer.getPaint());
			this.drawPage(pageBuffer.getCanvas(), pageBuffer.getPaint());
		}
	}

	public void release() {
		synchronized (this) {
			if (pageBuffer != null) {
				// The field is cleared before recycling, so no caller of this page can still reach
				// the recycled buffer.
				PageBuffer tmp = this.pageBuffer;
				pageBuffer = null;
				PageManager.getInstance().recycleBuffer(tmp);
			}
		}
	}

	/**
	 * 当前页 是否包含 书签
	 */
	protected boolean containsBookmark(BookMark bookMark, TextLine line, TextLine startLine, TextLine endLine) {
        // Matches a mark when its chapter id equals the line's block chapter and its start word
        // lies in [startWordIndex, endWordIndex).
        int bookmarkSize = bookMark.markItems.size();
		ChapterLocation seg = line.source.getBlock().segment;
		int pid = seg.getChapterId();
        for (int j = 0; j < bookmarkSize; j++) {
            int key = bookMark.markItems.keyAt(j);
			ReadInfo readInfo = bookMark.markItems.get(key);
			if (pid == readInfo.getChapter_id() && readInfo.getStart_word() >= startWordIndex && readInfo.getStart_word() < endWordIndex) {
                return true;
            }
        }
		return false;
	}

	/**
	 * 在页面顶部 画书签标志
	 */
	protected void drawBookmarkIcon(Canvas cv, Paint mPaint, boolean mHasBookmark) {
		MeasureTool mt = MeasureTool.getInstance();
		if (mt.isChapterNameShown() && mHasBookmark) {
			// The icon sits at the bookmark x at the top edge, and only when chapter names are
			// shown.
			cv.drawBitmap(mt.getBookmarkBitmap(), mt.getBookmarkX(), 0, mPaint);
		}
	}

	public void markBookmark() {
		// Adds the icon to the existing buffer without redrawing the page; it does nothing when no
		// buffer is held.
		if (pageBuffer != null) {
			this.bookmarkFound = true;
			drawBookmarkIcon(pageBuffer.getCanvas(), pageBuffer.getPaint(), bookmarkFound);
		}
	}

	protected void drawHeaderFooter(Canvas cv, Paint mPaint, MeasureTool mt) {
		mPaint.setTextSize(mt.getHeaderFontSize());
		mPaint.setColor(mt.getTheme().subTitleColor);
		drawTitle(cv, mPaint);
		mPaint.setTextSize(mt.getHeaderFontSize());
		mPaint.setColor(mt.getTheme().subTitleColor);
		// Baseline for the time: the title gap plus 11.3dp converted to pixels.
		float y = mt.getTitleGap() + (int) MeasureTool.getInstance().dipToPx(11.3f); //chapterTilte 距 上页边距的距离
		// drawTime returns the width it used, and the battery is placed that far plus 32dp further
		// left, so the two never overlap.
		int tw = PageDrawUtils.drawTime(cv, mt.getScreenWidth() - mt.getPageHorizontalSpacing(), y,
				mPaint);
		int bw = (int) MeasureTool.getInstance().dipToPx(32); //电池宽度约32dp（包括 电池头部凸出位）
		y = y + (int) MeasureTool.getInstance().dipToPx(1.5f);// 电池与时间的纵向偏移
		PageDrawUtils.drawBattery(cv, mt.getScreenWidth() - mt.getPageHorizontalSpacing() - tw - bw, y,
				mPaint);
		// Restores body-text paint for the lines drawn next.
		applyFooterPaint(mPaint);
    }

	public void drawTitle(Canvas cv, Paint paint) {
		if (lines.size() > 0) {
			// Draws the page's first line with the header paint already set by the caller.
			PageDrawUtils.drawTextLine(cv, paint, lines.get(0));
		}
    }

	protected void applyFooterPaint(Paint mPaint) {
		mPaint.setColor(MeasureTool.getInstance().getTheme().defaultColor);
		mPaint.setTextSize(MeasureTool.getInstance().getFontSize());
		mPaint.setTypeface(MeasureTool.getInstance().getContentTypeface());
	}

	/**
	 * 行绘制的中转站
	 */
	private void drawLine(Canvas cv, TextLine line, Paint paint) {
		Paragraph paragraph = line.source;

		// Records any style change so that it can be undone after the line is drawn.
		boolean chgPaint = false;
		if (paragraph.isTitle()) {
			chgPaint = true;
			paint.setFlags(paint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		}
		if (paragraph.isCentered()) {
			chgPaint = true;
			paint.setTextSkewX(paragraph.getTitleMargin());
		}

		if (paragraph.getIndentLevel() == 1) {
			chgPaint = true;
			paint.setUnderlineText(true);
		}
		else if (paragraph.getIndentLevel() == 2) {
			chgPaint = true;
			paint.setStrikeThruText(true);
		}

		int paraType = paragraph.getKind();
		switch (paraType) {
		case 4:
			//IMAGE 有专属的绘制方法
			break;
		// Kinds 10 and 5 draw nothing; the converted y is discarded.
		case 10:
			toLocalY(line.y);
			break;
		case 5:
			toLocalY(line.y);
			break;
		case 6:
			applyTextColor(paragraph, paint);
			float y = toLocalY(line.y);
			// The band starts half a font height below the line top, spans spanWidth, and is the
			// resource line height tall, doubled for titles.
			drawLineBackground(cv, line.x, y + line.fontHeight / 2, line.x + line.spanWidth,
					paragraph.isTitle(), paint);
			break;
		default:
			if (paraType == 7) {
				BlockParagraph blockParagraph = (BlockParagraph) paragraph;
			}
			else if (paraType == 8) {
				drawVerticalText(cv, (TextParagraph) paragraph, line, paint);
			}
			else if (paraType != 9) {
				drawStyledLine(cv, (TextParagraph) paragraph, line, paint);
			}
			break;
		}
		if (chgPaint) {
			// The flags are replaced outright with 256, which clears fake bold and any other flag,
			// so anti-alias is set again after.
			paint.setFlags(256);
			paint.setAntiAlias(true);
			paint.setTextSkewX(0);
			paint.setUnderlineText(false);
			paint.setStrikeThruText(false);
    	}
    }

    /**
     * 普通文字行 的绘制方法 指定坐标把 文字 一次绘上去
     */
    protected void drawStyledLine(Canvas cv, TextParagraph paragraph, TextLine line, Paint paint) {
        // The baseline is the local line top plus the font height.
        float y = toLocalY(line.y);
		y = y + line.fontHeight;
        float x = line.x;
		float bgx = x - line.marginLeft;
		MeasureTool mt = MeasureTool.getInstance();
		int bgColorType = paragraph.getContentOffset();
		Theme theme = mt.getTheme();
		if (bgColorType != 0) {
			paint.setColor(theme.getColor(bgColorType));
			// The background runs from the left margin to the span end, from 1px above the text
			// top down to the bottom padding.
			cv.drawRect(bgx, y - line.fontHeight - 1, x + line.spanWidth, y + line.paddingBottom, paint);
        }

		// Fake bold is added only for isTitle2 paragraphs whose typeface is not already bold.
		if (paragraph.updateAlignedBounds().isBold() == false
				&& paragraph.isTitle2) {
			paint.setFakeBoldText(true);
		}
		else if (paragraph.updateAlignedBounds().isBold()==false) {
			paint.setFakeBoldText(false);
		}

		paint.setTypeface(paragraph.updateAlignedBounds());//updateFont 加粗效果
		paint.setTextSize(line.fontHeight);

		applyTextColor(paragraph, paint);

		List<Word> phrases = line.words;
		// Each word is drawn as a slice of the paragraph text; with widths 30 and 30 and extraX 2
		// the words start at x and x+32.
		for (int i = 0; i < phrases.size(); i++) {
			Word phrase = phrases.get(i);

			cv.drawText(line.source.getText(), phrase.start, phrase.end, x, y, paint);
			x += phrase.width;
			x += line.extraX;
		}
    }

	private void drawLineBackground(Canvas cv, float startX, float startY, float endX, boolean isBold, Paint mPaint) {
		int lineHeight = getLineHeight();
		if (isBold) {
			lineHeight *= 2;
		}
		cv.drawRect(startX, startY, endX, startY + lineHeight, mPaint);
	}

	/**
	 * 垂直显示文字 （竖行显示）
	 */
    protected void drawVerticalText(Canvas cv, TextParagraph paragraph, TextLine line, Paint mPaint) {
        float relativeY = toLocalY(line.y);
		// spanWidth serves as the text size, since the column holds one character per row.
		float textSize = line.spanWidth;//因为没有换行
		float x = line.x;

		float y = relativeY + textSize;
		float bgx = x - line.marginLeft;
		float bgy = relativeY - line.paddingTop;
		MeasureTool mt = MeasureTool.getInstance();
		int bgColorType = paragraph.getContentOffset();
		Theme theme = mt.getTheme();
		if (bgColorType != 0) {
			mPaint.setColor(theme.getColor(bgColorType));
			cv.drawRect(bgx - 1, bgy, x + textSize, relativeY + line.fontHeight, mPaint);
		}

        mPaint.setTypeface(paragraph.updateAlignedBounds());
		mPaint.setTextSize(textSize);//因为没有换行
        applyTextColor(paragraph, mPaint);

        // One character per call, each a textSize step lower; with 40 the baselines are
        // relativeY+40, +80, and so on.
        for (int i = line.start; i < line.end; i++) {
			cv.drawText(line.source.getText(), i, i + 1, x, y, mPaint);
			y += textSize;
        }
    }

    /**
     * Color priority is the type-flag color, then the paragraph text color, then the theme
     * default; 0 means unset.
     */
    private void applyTextColor(Paragraph paragraph, Paint mPaint) {
		MeasureTool mt = MeasureTool.getInstance();
		int colorType = paragraph.getTextColor();
		int showColorType = paragraph.getTypeFlagCache();
		Theme theme = mt.getTheme();
		if (showColorType != 0) {
			mPaint.setColor(theme.getColor(showColorType));
		} else {
			if (colorType != 0) {
				mPaint.setColor(theme.getColor(colorType));
			} else {
				mPaint.setColor(theme.defaultColor);
			}
		}
	}

	/**
	 * 全图 纵坐标 转为 页局部的
	 */
	public float toLocalY(float y) {
		// E.g. pageTopY 2000, content top 60 and y 2100 give 160; toGlobalY reverses it.
		MeasureTool mt = MeasureTool.getInstance();

		/* 上延（阅读界面标题距顶部的像素） */
        return y - pageTopY + mt.getContentTop();
    }

	/**
	 * 页局部 纵坐标 转为 全图
	 */
	public float toGlobalY(float y) {
		MeasureTool mt = MeasureTool.getInstance();
        return pageTopY + y - mt.getContentTop();
    }

	private int getLineHeight() {
		if (lineHeightCache < 0) {
			// Read once through the ReadPageView singleton's resources, which must exist by the
			// first background-band draw.
			lineHeightCache = ReadPageView.getInstance().getResources().getDimensionPixelSize(R.dimen.readlib_line_heith);
		}
		return lineHeightCache;
	}

	public Bitmap getPageBitmap() {
		// Requires a held buffer, that is, resume called and release not called since.
		return pageBuffer.getBitmap();
	}

	public float getTopOffset() {
		return topOffset;
	}


	public int getCharCount() {
		return charCount;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean isAvaliable) {
		this.available = isAvaliable;
	}

	@Override
	public String toString() {
		String result = "Page:" + usedHeight;
		result += "\n";
		for (int i = 0; i < lines.size(); i++) {
			TextLine l = lines.get(i);
			// Lines with wordIndex 0 are indented two spaces in the debug dump.
			if (l.wordIndex == 0) {
				result += "  ";
			}
			result += l.getText();
			result += "\n";
		}
		return result;
	}

	public void onPrepare() {
	}

    public void reset() {
		// Clears the lines and heights but keeps the word range, charCount and flags; the next
		// addLine sets pageTopY again because lines is empty.
		usedHeight = 0.0f;
		usedBottom = 0.0f;
		lines.clear();
    }

}
