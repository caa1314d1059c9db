/*
 * Models a paragraph of the reading view as a range [start, end) of a text string, together with
 * the lines laid out from it, prev and next links to its neighbours, and measurements cached from
 * the MeasureTool singleton. updateIfChanged re-measures and runs the layoutContent hook only when
 * font size, content width or either typeface differs from the cached values. layoutPage and
 * paginate process a list of paragraphs in order and give them one shared list of RemainSpace free
 * regions, so floats placed by earlier paragraphs affect later ones. paginate then fills TextPage
 * objects line by line and adds them to the ReadBlock. Helpers measure character widths, choose
 * break points, group words for justification and align lines of different heights on one row.
 */
package com.hw.cbread.reading.view.paragraph;

import android.graphics.Typeface;
import android.util.Log;

import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.data.Word;
import com.hw.cbread.reading.data.book.Punctuation;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadBlock;
import com.hw.cbread.reading.view.page.TextPage;

import java.util.ArrayList;
import java.util.List;

public class Paragraph{
	
    private int linesRendered;
    private int linesTotal;
    private int alignLeftStart;
    private int alignLeftEnd;
    private int alignRightStart;
    private int alignRightEnd;
    protected int textColor;
    protected int contentOffset;
    
	/**
	 * These links drive the getLastLine fallback and the backward walks in layoutLine and
	 * findMaxHeightLine; link sets both sides at once.
	 */
	public Paragraph prev;
	public Paragraph next;

	public RemainSpace space;
	/**
	 * Shared by every paragraph in one layout pass; layoutPage or paginate sets it before
	 * updateIfChanged.
	 */
	protected List<RemainSpace> spaces;
	
	protected TextLine blockLine;
	protected int align = 1;
	protected int measureMode = 1;
	
	protected float textSizeScale = 1;
	protected float spacingBefore = 0;
	protected float spacingAfter = 0;
	protected float indentWidth = 0;
	protected float paddingBottom = 0;
	protected boolean keepTogether = false;
	private boolean isTitle = false;
	private boolean isCentered = false;
	private float titleMargin = 0;
	protected int indentLevel = 0;
	protected float pageTop = 0;
	protected float spacingBeforePx = 0;
	protected float indentPx = 0;
	protected float spacingAfterPx = 0;
	protected float paddingBottomPx = 0;
	protected float lineSpacingPx = 0;
	protected float maxWidth = 0;
	protected float firstLineTop = -1;
	protected float lastLineBottom = -1;
	
	private int typeFlag = 0;
	private int typeFlagCache = 0;
	
	/**
	 * -1 means unset; getPageEndIndex derives the end from the start and then keeps it.
	 */
	protected int pageStartIndex = -1;
	protected int pageEndIndex = -1;
	
	private String cachedKey = null;
	
	protected byte kind = 0;
	protected String text = "";
	private int indexInBlock = 0;
	
    protected int start = 0;
    protected int end = 0;
    
    public List<TextLine> lines = new ArrayList<TextLine>();
	
    /**
     * Indexed from this.start, so entry 0 belongs to text position start; NaN entries are filled
     * in by measureWidths.
     */
    float[] charWidths = null;
	
	protected float defaultCharWidth = 0;
	protected float contentWidth = 0;
	protected float baseLineHeight = 0;
	protected Typeface typeface = null;
	protected Typeface fallbackTypeface = null;
	protected ReadBlock block = null;
	
    public Paragraph(String text, int start, int end){
        this.text = text;
        this.start = start;
        this.end = end;
    }
    
    protected void measure(){
    	// Clearing first makes a re-measure rebuild lines instead of appending to the previous
    	// set.
    	lines.clear();
    	
    	MeasureTool mt= MeasureTool.getInstance();
    	defaultCharWidth = mt.getFontSize();
    	computeContentWidth();
    	
    	typeface = mt.getContentTypeface();
        fallbackTypeface = mt.getTitleTypeface();
        
        // Each pixel value is measureScaled of one scale field, in the unit chosen by measureMode
        // (font size by default); a zero scale gives 0.
        spacingBeforePx = measureScaled(measureMode, textSizeScale);
        indentPx = measureScaled(measureMode, spacingBefore);
        spacingAfterPx = measureScaled(measureMode, spacingAfter);
        paddingBottomPx = measureScaled(measureMode, indentWidth);
        lineSpacingPx = measureScaled(measureMode, paddingBottom);
        
        // Needs attachToBlock to have run first, because it looks paragraphs up through block.
        updateAlignedBounds();
    }

	private void computeContentWidth() {
		MeasureTool mt = MeasureTool.getInstance();
    	// layoutPage sets maxWidth to the block width; zero or less means no cap.
    	if(maxWidth > 0){
    		contentWidth = Math.min(mt.getContentWidth(), maxWidth);
    	}else{
    		contentWidth = mt.getContentWidth();
    	}
	}

	/**
	 * Looks up the paragraphs named by the two text ranges and records the x of the left one's
	 * last line and the right edge of the right one's last line. If the right bound is not past
	 * the left one, both fall back to -1. An empty range gives a null id.
	 */
	private void updateAlignedBounds() {
		String alignLeftId = getAlignLeftText();
    	Paragraph alignLeftPara = block.getLineById(alignLeftId);
		if(alignLeftPara != null){
			TextLine lastLine = alignLeftPara.getLastLine();
			if(lastLine != null){
				firstLineTop = lastLine.x;
			}
		}
		
		String alignRightId = getAlignRightText();
		Paragraph alignRightPara = block.getLineById(alignRightId);
		if(alignRightPara != null){
			TextLine lastLine = alignRightPara.getLastLine();
			if(lastLine != null){
				lastLineBottom = lastLine.x + lastLine.spanWidth;
			}
		}
		
		if(lastLineBottom != -1 && lastLineBottom <= firstLineTop){
			lastLineBottom = -1;
	    	firstLineTop = -1;
		}
	}
    
    public synchronized boolean isConfigChanged(){
		MeasureTool mt = MeasureTool.getInstance();
		// A new paragraph starts with zero and null cached values, so the first call reports a
		// change whenever MeasureTool gives a nonzero font size; typefaces are compared by
		// reference.
		return defaultCharWidth != mt.getFontSize()
				|| contentWidth != mt.getContentWidth()
				|| fallbackTypeface != mt.getTitleTypeface()
				|| typeface != mt.getContentTypeface();
	}
	
	protected TextLine getLastLine() {
    	int size = lines.size();
		// A paragraph with no lines reports the nearest earlier paragraph's last line through the
		// prev chain; the result is null only when no earlier paragraph has a line.
		return size > 0 ? lines.get(size - 1) : (prev != null ? prev.getLastLine() : null);
	}
	
	protected float measureScaled(int type, float scale){
		float result = 0;
		if(scale != 0){
    		float measureLen = measureByType(type);
            result = measureLen * scale;
    	}
		return result;
	}

	/**
	 * Type 1 is the font size, 2 the screen width and 3 the content width, each capped at the
	 * matching height so the smaller dimension wins; any other type gives 0. Example: a 1920 by
	 * 1080 screen with type 2 gives 1080.
	 */
	protected static float measureByType(int type) {
		MeasureTool mt = MeasureTool.getInstance();
		float measureLen = 0;
    	float pageHeight = 0;
		if(type == 1){
    		pageHeight = measureLen = mt.getFontSize();
    	}else if(type == 2){
    		measureLen = mt.getScreenWidth();
    		pageHeight = mt.getScreenHeight();
    	}else if(type == 3){
    		measureLen = mt.getContentWidth();
    		pageHeight = mt.getContentHeight();
    	}
		if(measureLen > pageHeight){
			measureLen = pageHeight;
		}
		return measureLen;
	}
	
	private void setSpaces(List<RemainSpace> spaces){
		this.spaces = spaces;
    }

	private void setPageTop(float y){
		pageTop = y;
	}
	
	
	/**
	 * Bottom-aligns cur with pre's row. A line no taller than pre, or than the tallest line on the
	 * row, just shares that bottom. A taller line takes the top of the tallest line, and earlier
	 * lines are pushed down to its bottom. Example: pre at y 100 with height 20 is the tallest and
	 * cur is 30 tall, so cur.y = 100, deltaH = 130 - 120 = 10, and pre moves to 110, both ending
	 * at 130.
	 */
	protected void layoutLine(final TextLine cur, TextLine pre) {
		if(cur.fontHeight <= pre.fontHeight){
			// 不需要调整
			cur.y = pre.y + pre.fontHeight - cur.fontHeight;
		}else{
			// 此位置需要控制行的Y值，并且依赖于影响前一个段落的结果而变化
			TextLine maxHeightLine = findMaxHeightLine(pre);
			
			// 不需要调整
			if(cur.fontHeight <= maxHeightLine.fontHeight){
				cur.y = pre.y + pre.fontHeight - cur.fontHeight;
				return;
			}
			
			cur.y = maxHeightLine.y;
			final float deltaH = cur.y + cur.fontHeight - pre.y - pre.fontHeight;// 总位移量
			
			// Walks back through paragraphs, moving each one's last line, a block's children and
			// its reserved space by deltaH, and drops spaces that shrink to nothing from the
			// shared list. It moves on to the previous paragraph only while the line just moved
			// has wordIndex 0.
			TextLine temp = null;
			Paragraph p = pre.source;
			do{
				temp = p.getLastLine();
				if(temp != null){
					temp.y += deltaH;
				}
				if(p.getKind() == 7){
					((BlockParagraph) p).offsetLines(0, deltaH);
				}
				
				RemainSpace rs = p.space;
				if(rs != null){
					rs.shiftTop(deltaH);
					if(rs.isEmpty()){
						RemainSpace.removeSpace(spaces, rs);
					}
				}
				p = p.prev;
			}while(p != null && temp != null && temp.wordIndex == 0);
		}
	}
	
	/**
	 * 找到最合适对齐的行，也就是从用户视角看到的行
	 */
	private TextLine findMaxHeightLine(TextLine line) {
		// Returns the tallest of line and the last lines of earlier paragraphs that end at the
		// same bottom. It walks back only while the current line has wordIndex 0, and on a tie the
		// later line is kept.
		float totalY = line.y + line.fontHeight;
		TextLine maxHeightLine = line;
		Paragraph htmlPara = line.source;
		
		while(line.wordIndex == 0){
			htmlPara = htmlPara.prev;
			if(htmlPara == null){
				break;
			}
			line = htmlPara.getLastLine();
			if(line == null){
				break;
			}
			float lineTotalY = line.y + line.fontHeight;
			if(lineTotalY == totalY
					&& line.fontHeight > maxHeightLine.fontHeight){
				maxHeightLine = line;
			}
		}
		return maxHeightLine;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextSizeScale(float textSizeScale) {
		this.textSizeScale = textSizeScale;
	}

	public void setTextColor(int textColorType) {
		this.textColor = textColorType;
	}

	public int getContentOffset() {
		return contentOffset;
	}

	public String getAlignLeftText() {
		return alignLeftStart >= alignLeftEnd ? null : text.substring(alignLeftStart,alignLeftEnd);
	}

	public String getAlignRightText() {
		return alignRightStart >= alignRightEnd ? null : text.substring(alignRightStart,alignRightEnd);
	}
	
	public void setPrev(Paragraph preParagraph) {
		prev = preParagraph;
	}

	public void setNext(Paragraph nextParagraph) {
		next = nextParagraph;
	}

	public boolean isTitle() {
		return isTitle;
	}

	public boolean isCentered() {
		return isCentered;
	}

	public float getTitleMargin() {
		return titleMargin;
	}

	public int getIndentLevel() {
		return indentLevel;
	}

	public boolean hasRemainingLines() {
		return linesRendered < linesTotal;	
	}
	
	/**
	 * 0 restores the cache from the stored flag, 11 is stored both permanently and in the cache,
	 * and any other value sets only the cache until the next 0.
	 */
	public void setTypeFlag(int type){
		if(type == 0){
			typeFlagCache = typeFlag;
		}else if(type == 11){
			typeFlag = type;
			typeFlagCache = typeFlag;
		}else{
			typeFlagCache = type;
		}
	}
	public int getTypeFlagCache(){
		return typeFlagCache;
	}
	
	public int getPageStartIndex(){
		return pageStartIndex;
	}
	
	public int getPageEndIndex(){
		// Example: start index 100 for a paragraph over text 20 to 50 gives 130. The derived end
		// is kept, so a later change to pageStartIndex does not move it unless setPageEndIndex is
		// called.
		if(pageStartIndex == -1 ){
			return -1;
		} else {
			if(pageEndIndex == -1){
				pageEndIndex = pageStartIndex + end - start;
			}
			return pageEndIndex;
		}
	}
	
	public void setPageStartIndex(int index){
		pageStartIndex = index;
	}

	public void setPageEndIndex(int index){
		pageEndIndex = index;
	}
	
	public void setMaxWidth(float w){
		maxWidth = w;
	}

	/**
	 * Each paragraph gets the same fresh spaces list, page top and width cap before it updates, in
	 * list order, so later paragraphs see regions reserved by earlier ones. The list is returned
	 * so a block can read what its children reserved.
	 */
	public static List<RemainSpace> layoutPage(List<Paragraph> paras, float curPageStartY, float maxPageWidth) {
		List<RemainSpace> hrss = new ArrayList<RemainSpace>();
		for(Paragraph hbp : paras){
			hbp.setSpaces(hrss);
			hbp.setPageTop(curPageStartY);
			hbp.setMaxWidth(maxPageWidth);
			hbp.updateIfChanged();
		}
		return hrss;
	}
	
	public static void paginate(ReadBlock block, List<Paragraph> paras){
		Log.d("========", "measureAndGenPage");
	    // One spaces list is used across every page the block produces.
	    List<RemainSpace> hrss = new ArrayList<RemainSpace>();
	    TextPage page = new TextPage(block);
	    for(Paragraph pr : paras){
	    	Paragraph htmlPara = pr;
	    	
	    	htmlPara.setSpaces(hrss);
	    	// The page top comes from the page that is current when the paragraph starts, even if
	    	// its lines later spill onto a new page.
	    	htmlPara.setPageTop(page.getPageTop());
	    	htmlPara.updateIfChanged();
	        
	        // layoutLine casts kind 7 paragraphs to BlockParagraph; such a block goes onto a page
	        // as its single blockLine and is never split.
	        if(htmlPara.kind == 7){
	        	if(! page.addLine(htmlPara.blockLine)){
					finishPage(block, page);
	        		page = new TextPage(block);
	        		page.addLine(htmlPara.blockLine);// 并不检测成功与否
	        	}
	        } else{
	        	List<TextLine> lines = htmlPara.lines;
	        	
	        	for(TextLine line : lines) {
					boolean succ = page.addLine(line);
					
	        		page = startNextPageIfFull(block, page, succ, line);
	            }
	        }
	    }

	    // The last page is finished only if it holds lines; finishPage still drops a page that
	    // holds only spacing.
	    if(page.lines.size() > 0){
	    	finishPage(block, page);
	    }
    }

	private static void finishPage(ReadBlock block, TextPage page) {
		// The page index is the block's page count before adding, so kept pages are numbered 0, 1,
		// 2 and so on in order.
		if(! page.hasOnlySpacing()){
			page.setComplete(true);
			page.setFilled(true);
			page.setPageIndex(block.getPageCount());
			block.addPage(page);
		}
	}

	private static TextPage startNextPageIfFull(ReadBlock block, TextPage page,
			boolean succ, TextLine line) {
		// A line that doesn't fit ends the current page and opens the next one with that line.
		if(! succ){
			finishPage(block, page);
			
			page = new TextPage(block);
			page.addLine(line);// 并不检测成功与否
		}
		return page;
	}

	/**
	 * Either side may be null, so a list can be started or ended with it.
	 */
	public static void link(Paragraph left, Paragraph right) {
		if(left != null){
			left.setNext(right);
		}
		if(right != null){
			right.setPrev(left);
		}
	}

	protected float[] getImageMeasurement() {
		return null;
	}
	
    public synchronized void updateIfChanged() {
    	if(isConfigChanged()){
    		measure();
    		
    		layoutContent();
		}
    }
    
    /**
     * Hook for subclasses; a plain Paragraph produces no lines here.
     */
    protected void layoutContent(){
    }
    
    /**
	 * 为行计算可以灵活对齐的单词
	 */
	protected void computePhrases(List<TextLine> lines, TextLine line) {
		// If words already exist the line was grouped before, so returning early keeps the work
		// from being repeated.
		if(line.words == null){
			line.words = new ArrayList<Word>();
		}else{
			return;
		}
		if(line.wordIndex != lines.size() - 1){// 最后一行左对齐
			float usedLength = 0;
			int index = line.start;
			while(index < line.end){
				char lastChar;
				do{
					lastChar = text.charAt(index);
					if(Punctuation.isSpace(lastChar)){
						index++;
					}else{
						break;
					}
				}while(index < line.end);
				if(index >= line.end){
					break;
				}
				// A phrase runs until a plain space or a change of character type. An opening
				// bracket or quote stays joined to what follows it, and end punctuation or a quote
				// stays joined to what precedes it. Two type 0 characters in a row are split
				// unless one of those rules joins them.
				Word phrase = new Word();
				phrase.start = index;
				byte lasttype = Punctuation.getCharType(lastChar);
				
				index++;
				for(; index < line.end; index++){
					final char curChar = text.charAt(index);
					if(curChar == ' '){
						break;
					}
					final byte curtype = Punctuation.getCharType(curChar);
					if(lasttype != curtype){
						boolean isbreak = true;
						if(lasttype == 0){
							if(Punctuation.isOpeningBracket(lastChar)
									|| Punctuation.isQuote(lastChar)){
								isbreak = false;
							}
						} else if(curtype == 0){
							if(Punctuation.isEndPunctuation(curChar) 
									|| Punctuation.isQuote(curChar)){
								isbreak = false;
							}
						}
						if(isbreak){
							break;
						}
					} else if(lasttype == 0){
						if(! (Punctuation.isOpeningBracket(lastChar)
								|| Punctuation.isEndPunctuation(curChar) 
								|| Punctuation.isQuote(lastChar))){
							break;
						}
					}
					lastChar = curChar;
					lasttype = curtype;
				}
				phrase.end = index;
				phrase.width = sumCharWidths(phrase.start, phrase.end);
				usedLength += phrase.width;
				line.words.add(phrase);
			}
			
			if(line.words.size() > 1){
				// Spreads the leftover width evenly over the gaps between phrases. Example: span
				// 300, phrases totalling 240 and 4 phrases give an extraX of 20. A single phrase
				// gets no extraX.
				line.extraX = (line.spanWidth - usedLength) / (line.words.size() - 1); 
			}
		}else{
			// The last line becomes one phrase with the line's own width and no extraX, so it
			// stays left-aligned.
			Word phrase = new Word();
			phrase.start = line.start;
			phrase.end = line.end;
			phrase.width = line.width;
			line.words.add(phrase);
		}
	}
	
	/**
	 * Returns [width, count] for the characters from start that fit in maxWidth, stopping at the
	 * first one that overflows. Example: widths 10, 10, 10 with maxWidth 25 give [20, 2]. NaN
	 * widths are replaced by defaultCharWidth and stored back.
	 */
	protected float[] measureWidths(String text, int start, int end, float maxWidth) {
		float[] ret = new float[2];
		float txtLen = 0;
		int txtCount = 0;
		float actualLen = 0;
		for(int index = start - this.start; index < end - this.start; index++){
			if(Float.compare(charWidths[index], Float.NaN) == 0){
				charWidths[index] = defaultCharWidth;
			}
			txtLen += charWidths[index];
			if ((txtLen) > maxWidth) {
				break;
			} else {
				txtCount++;
				actualLen = txtLen;
			}
		}
		ret[0] = actualLen;
		ret[1] = txtCount;
		
		return ret;
	}
	
	/**
	 * Returns the first non-space index, or end if spaces run up to it; index must be below end on
	 * entry, since it is read before any check.
	 */
	protected int skipSpaces(int index){
		while(Punctuation.isSpace(text.charAt(index))){
			index++;
			if(index >= end){
				break;
			}
		}
		return index;
	}
	
	/**
	 * 让一行尽快以单词的尾巴结尾，以分段的字样断行
	 */
	protected int trimToWordBoundary(int index, int count) {
		// Acts only when the break falls inside the paragraph. Starting from the first character
		// that didn't fit, it backs up at most three characters through letters, digits and
		// closing punctuation of that character's type. It then breaks before the run, or keeps
		// the original count if no boundary is found. Example: if the break character and the two
		// before it are letters of one type, preceded by another type, count drops by 2.
		if((index + count < end)){
			int tmpCount = count;
			char tmpChar = text.charAt(index + tmpCount);
			byte lasttype = Punctuation.getCharType(tmpChar);
			boolean isbreak = false;
			while(tmpCount > 0 && (count - tmpCount) < 3){
				if(! (Punctuation.isLetter(tmpChar) 
						|| Punctuation.isDigit(tmpChar)
						|| Punctuation.isClosingPunctuation(tmpChar))){
					isbreak = true;
					break;
				}else{
					tmpCount--;
					tmpChar = text.charAt(index + tmpCount);
					final byte type = Punctuation.getCharType(tmpChar);
					if(type != lasttype){
						tmpCount++;
						isbreak = true;
						break;
					}
				}
			}
			if(isbreak){
				count = tmpCount;
			}
		}
		return count;
	}

	/**
	 * Sums widths over absolute positions [start, end), shifted by this.start as charWidths
	 * requires.
	 */
	protected float sumCharWidths(int start, int end) {
		float txtLen = 0;
		for(int index = start - this.start; index < end - this.start; index++){
			txtLen += charWidths[index];
		}
		return txtLen;
	}
	
	@Override
	public String toString(){
		String s = getClass().getSimpleName() + "\n";
		s += "str:\n";
		s += text.substring(start, end);
		s += "\nlines:\n";
		for(int i = 0; i < lines.size(); i++){
			s += text.substring(lines.get(i).start, lines.get(i).end);
			s += "\n";
		}
		return s;
	}

	public List<TextLine> getLines() {
		return lines;
	}

	public String getText() {
		return text;
	}

	public int getIndexInBlock() {
		return indexInBlock;
	}

	public ReadBlock getBlock() {
		return block;
	}

	/**
	 * Must run before measure, which resolves aligned paragraphs through block.
	 */
	public void attachToBlock(ReadBlock block, int indexInBlock){
		this.block = block;
		this.indexInBlock = indexInBlock;
	}

	public byte getKind() {
		return kind;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
