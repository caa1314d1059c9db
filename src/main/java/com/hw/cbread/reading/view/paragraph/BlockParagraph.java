/*
 * Lays out a group of child paragraphs as one floating block inside the page flow. layoutContent
 * first fixes the block width and lays the children out from the page origin in their own list of
 * free regions. It then derives the block height and looks for room in the parent's shared spaces
 * list. The block is placed left, right or centred, may reserve the strip beside it for wrapping
 * text, and finally every child line is shifted by the block's position. To later paragraphs and
 * to pagination the whole block is the single TextLine blockLine, which getLastLine returns.
 */
package com.hw.cbread.reading.view.paragraph;

import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.view.MeasureTool;
import com.hw.cbread.reading.view.ReadBlock;

import java.util.ArrayList;
import java.util.List;

public class BlockParagraph extends Paragraph{

	protected List<Paragraph> children;

	@Override
	public void attachToBlock(ReadBlock block, int indexInBlock){
		super.attachToBlock(block, indexInBlock);
		
		// Every child is attached with index 0, not with its position in the children list.
		for(Paragraph child : children){
			child.attachToBlock(block, 0);
		}
	}
	
    @Override
    protected void layoutContent(){
    	// blockLine stands for the whole block: spanWidth is its width and fontHeight its height,
    	// and the children's lines end up inside it after offsetLines.
    	blockLine  = new TextLine();
    	blockLine.subLines  = new ArrayList<TextLine>();
    	blockLine.source = this;
		blockLine.wordIndex = 0;
		blockLine.start = start;
		blockLine.end = end;
		blockLine.y = computeTopY();
		
	    // 先确定浮动的区域宽度，然后在此基础上布局
		lines.add(blockLine);
		// The width must be known before the children are laid out, because layoutPage hands it to
		// each child as its maximum width.
		computeSpanWidth();
    	
    	// Children get a fresh spaces list, separate from this paragraph's spaces, so their floats
    	// stay inside the block; the returned list is only read to size the block.
    	List<RemainSpace> hrss = Paragraph.layoutPage(children, pageTop, blockLine.spanWidth);
    	
    	float actualContentHeight = maxLineBottom();
    	
    	// The height must be set before findSpace, which looks for a free region at least
    	// spanWidth wide and fontHeight tall.
    	placeBlock(hrss, actualContentHeight);
    	
    	float curMaxY = RemainSpace.getFirstBottom(spaces);

    	RemainSpace rs = RemainSpace.findSpace(spaces, blockLine.spanWidth, blockLine.fontHeight);
    	// placeFloat must run before addWrapSpace and the final offset, since both read
    	// blockLine.x and blockLine.y.
    	placeFloat(rs, curMaxY);
    	
    	addWrapSpace(rs);
    	
    	// 将所有的块位置全部更新
    	MeasureTool mt = MeasureTool.getInstance();
    	// Children were laid out from the page's left spacing, so subtracting it makes a child
    	// line at that x land exactly at blockLine.x.
    	float deltaX = blockLine.x - mt.getPageHorizontalSpacing();
    	float deltaY = blockLine.y;
    	float gravityDeltaY = gravityOffset(actualContentHeight);
    	deltaY += gravityDeltaY;
    	offsetLines(deltaX, deltaY);
    }

	/**
	 * Vertical offset of the children inside the block. Example: block height 300 and content
	 * height 200 give 50 for gravity 3 (centred) and 100 for gravity 2 (bottom); any other
	 * gravity, or content at least as tall as the block, gives 0.
	 */
	private float gravityOffset(float actualContentHeight) {
		float deltaY = 0;
    	
    	if(blockLine.fontHeight > actualContentHeight){
    		if(gravity == 3){
    			deltaY = (blockLine.fontHeight - actualContentHeight) / 2;
    		}else if (gravity == 2){
    			deltaY += blockLine.fontHeight - actualContentHeight;
    		}
    	}
    	
    	if(heightRatio == -1){// 整个页面在一个块中的嵌套
    		deltaY -= MeasureTool.getInstance().getContentTop();
    	}
		return deltaY;
	}
	
	/**
	 * Moves every child line and its sub-lines by the same delta; layoutLine also calls this on
	 * kind 7 paragraphs so the children follow when the block is pushed down.
	 */
	public void offsetLines(float deltaX, float deltaY){
    	for(Paragraph ap : children){
    		List<TextLine> lines = ap.lines;
    		for(TextLine line : lines){
    			line.x += deltaX;
    			line.y += deltaY;	
    			
    			if(line.subLines != null){
        			for(TextLine l : line.subLines){
        				l.x += deltaX;
        				l.y += deltaY;
        			}
    			}
    		}
    	}
    }

	/**
	 * 如果子元素要重新measure，由父亲决定分配多大的宽度
	 */
	private void computeSpanWidth() {
		MeasureTool mt = MeasureTool.getInstance();
		// A ratio of -1 spans the full screen width with no cap. Otherwise the width is the ratio
		// times the smaller screen dimension, widened to the widest child image, then capped at
		// contentWidth, so the cap wins over the image. Example: a 1080 by 1920 screen and ratio
		// 0.5 give 540, a 600 wide image raises it to 600, and a content width of 1000 leaves 600.
		if(widthRatio == -1){
    		blockLine.spanWidth = mt.getScreenWidth();
    	}else{
    		blockLine.spanWidth = measureScaled(2, widthRatio);
    		float maxImageW = maxImageWidth();
    		if(blockLine.spanWidth < maxImageW){
    			blockLine.spanWidth = maxImageW;
    		}
    		if(blockLine.spanWidth > contentWidth){
    			blockLine.spanWidth = contentWidth;
    		}
    	}
	}

	/**
	 * Widest first measurement reported by any child's getImageMeasurement; 0 when none reports
	 * one.
	 */
	private float maxImageWidth() {
		float maxWidth = 0;
		float[] imgMeasurement = null;
		for(Paragraph p : children){
			imgMeasurement = p.getImageMeasurement();
			if(imgMeasurement != null){
				if(maxWidth < imgMeasurement[0]){
					maxWidth = imgMeasurement[0];
				}
			}
		}
		return maxWidth;
	}

	/**
	 * Lowest bottom among the children's last lines, used as the content height; 0 with no
	 * children. getLastLine may hand back an earlier paragraph's line for a child with none of its
	 * own.
	 */
	private float maxLineBottom() {
		float maxHeight = 0;
    	float lineTotalY = 0;
    	for(Paragraph p : children){
    		TextLine lastLine = p.getLastLine();
    		if(lastLine != null){
    			lineTotalY = lastLine.getBottom();
    		}
    		if(lineTotalY > maxHeight){
    			maxHeight = lineTotalY;
    		}
    	}
		return maxHeight;
	}

	/**
	 * The height is the bottom of the first region the children reserved, or the content height if
	 * they reserved none. It is then raised to the ratio height and kept no higher than the
	 * screen. Example: content 400 and heightRatio 0.5 on a 1080 wide screen give 540.
	 */
	private void placeBlock(List<RemainSpace> hrss, float actualContentHeight) {
		MeasureTool mt = MeasureTool.getInstance();
		if(hrss.size() == 0){
    		blockLine.fontHeight = actualContentHeight;
		} else {
			RemainSpace rs = hrss.get(0);
			blockLine.fontHeight = rs.rect.bottom;
		}
    	float height = 0;
    	if(heightRatio == -1){
    		height = mt.getScreenHeight();
    	} else{
    		height = mt.getScreenWidth() * heightRatio;
    	}
    	
    	blockLine.fontHeight = Math.max(blockLine.fontHeight, height);
    	if(blockLine.fontHeight > mt.getScreenHeight()){
    		blockLine.fontHeight = mt.getScreenHeight();
    	}
	}
    
    /**
     * pre is the previous paragraph's last line, used to keep the block below it when no free
     * region fits. Align values other than 1, 2 and 3 keep the position from computeTopY.
     */
    private void placeFloat(RemainSpace rs, float maxY){
    	TextLine pre = null;
		if(prev != null){
			pre = prev.getLastLine();
		}
		if(align == 1){
        	placeRight(rs, maxY, pre);
        }else if(align == 2){
        	placeLeft(rs, maxY, pre);
        }else if(align == 3){
        	placeCenter(rs, maxY, pre);
	    }
    }
    
    private void placeLeft(RemainSpace rs, float maxY, TextLine pre){
    	if(rs != null){
    		// Puts the block against the region's right edge; moving the region's top down by the
    		// block height keeps later content from overlapping it.
    		blockLine.x = rs.rect.left + rs.rect.width() - blockLine.spanWidth;
	    	blockLine.y = rs.rect.top;
	    	rs.shiftTop(blockLine.fontHeight);
		}else{
    		float horizontalSpacing = MeasureTool.getInstance().getPageHorizontalSpacing();
	    	// With no free region the block sits flush with the content area's right edge, below
	    	// both the spaces and the previous line; with no previous paragraph y stays as
	    	// computeTopY set it.
	    	blockLine.x = contentWidth + horizontalSpacing - blockLine.spanWidth;
	    	if(pre != null){
		    	blockLine.y = maxY > pre.getBottom() ? maxY : pre.getBottom();
			}
		}
    }
    
    private void placeCenter(RemainSpace rs, float maxY, TextLine pre){
    	if(rs != null){
    		// Example: region left 40 and width 600 with a span of 400 give x = 40 + 100 = 140.
    		blockLine.x = rs.rect.left + (rs.rect.width() - blockLine.spanWidth) / 2;
    		blockLine.y = rs.rect.top;
	    	rs.shiftTop(blockLine.fontHeight);
		}else{
    		float horizontalSpacing = MeasureTool.getInstance().getPageHorizontalSpacing();
	    	blockLine.x = (contentWidth - blockLine.spanWidth) / 2 + horizontalSpacing;
			if(pre != null){
		    	blockLine.y = maxY > pre.getBottom() ? maxY : pre.getBottom();
			}
		}
    }
    
    private void placeRight(RemainSpace rs, float maxY, TextLine pre){
        if(rs != null){
        	// Puts the block at the region's left edge or, with no region, at the page's left
        	// spacing.
        	blockLine.x = rs.rect.left;
	    	blockLine.y = rs.rect.top;
	    	rs.shiftTop(blockLine.fontHeight);
		}else{
			blockLine.x = MeasureTool.getInstance().getPageHorizontalSpacing();
			if(pre != null){
		    	blockLine.y = maxY > pre.getBottom() ? maxY : pre.getBottom();
			} 
		}
    }
    
    private void addWrapSpace(RemainSpace rs){
    	// Only side-aligned blocks with a real height ratio reserve a strip. It is kept in space
    	// so layoutLine can shift it later, and in spaces so following paragraphs can flow beside
    	// the block.
    	if (keepTogether && align != 3 && heightRatio != -1) {
    		if(align == 1){
	    		addRightSpace(rs);
	    	}else if(align == 2){
	    		addLeftSpace(rs);
	    	}
    	}
    }
    
    private void addLeftSpace(RemainSpace rs){
		MeasureTool mt = MeasureTool.getInstance();
		float bottom = blockLine.getBottom();
    	// The strip runs from the region's left edge, or the page's left spacing, to the block's
    	// left edge less the paragraph spacing, over the block's full height.
    	float right = blockLine.x - mt.getParagraphSpacing();
    	float top = blockLine.y; 
    	float left;
    	if(rs == null){
    		left = mt.getPageHorizontalSpacing();
    	}else{
    		left = rs.rect.left;
    	}
    	
		RemainSpace newRs = new RemainSpace(this, 2, left, top, right, bottom);
		space = newRs;
		spaces.add(newRs);
    }
    
    private void addRightSpace(RemainSpace rs){
    	MeasureTool mt = MeasureTool.getInstance();
		float bottom = blockLine.getBottom();
    	// The strip runs from the block's right edge plus the paragraph spacing to the region's
    	// right edge, or to the right edge of the content area.
    	float left = blockLine.x + blockLine.spanWidth + mt.getParagraphSpacing();
    	float right;
    	if(rs == null){
    		right = contentWidth + mt.getPageHorizontalSpacing();
    	}else{
    		right = rs.rect.right;
    	}
    	
		RemainSpace newRs = new RemainSpace(this, 2, left, blockLine.y, right, bottom);
		space = newRs;
		spaces.add(newRs);
    }
    
    /**
     * The block's top is the lower of the first free region's bottom and the previous paragraph's
     * last line bottom.
     */
    private float computeTopY(){
		float curMaxY = RemainSpace.getFirstBottom(spaces);
		TextLine preLine = null;
    	if(prev != null){
			preLine = prev.getLastLine();
		}
		if(preLine != null){
			if(!(curMaxY > preLine.getBottom())){
				curMaxY = preLine.getBottom();
			}
		}
		return curMaxY;
    }
    
    @Override
    protected TextLine getLastLine() {
    	return blockLine;
    }

	public List<Paragraph> getChildren() {
		return children;
	}
    
	@Override
	public boolean hasRemainingLines() {
		// Before layout blockLine is null, so a block that was never laid out reports no remaining
		// lines even if its children have some.
		if(blockLine != null){
			for(Paragraph ap : children){
				if(ap.hasRemainingLines()){
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public String toString(){
		String s = getClass().getSimpleName() + "\n";
		for(Paragraph p : children){
			s += p.toString();
		}
		return s;
	}

	/**
	 * A ratio of -1 means full screen: the full screen width for the span and the full screen
	 * height for the block. It also stops the wrap strip and lifts the children by the content
	 * top.
	 */
	private float widthRatio, heightRatio;
	protected int gravity;
	
	protected BlockParagraph(){
		super(null, 0, 0);
	}
}
