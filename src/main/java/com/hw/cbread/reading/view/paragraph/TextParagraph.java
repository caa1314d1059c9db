/*
 * Lays out a run of text as lines on a page, fitting each line into the free rectangles of the
 * shared spaces list or, without one, into the content width. measure converts unscaled padding,
 * margins and spacing to pixels and picks the typeface, and layoutContent reads those results.
 * Layout fills lines word by word, positions each one and takes its height from the space used.
 * finishLines then aligns the last line, builds phrases and either reserves a trailing space or
 * puts paragraph spacing under the last line.
 */
package com.hw.cbread.reading.view.paragraph;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.view.FontManager;
import com.hw.cbread.reading.view.MeasureTool;

public class TextParagraph extends Paragraph {

	protected float paddingLeft = 0;
	protected float paddingRight = 0;
	protected float marginLeft = 0;
	protected float marginRight = 0;

	/**
	 * -1 selects a spacing derived from the text size in measure instead of a scaled explicit
	 * value.
	 */
	protected float lineSpacing = -1.0F;
	protected float paraSpacing = -1.0F;

	// range of the text naming the font
	protected int spanStart = -1;
	protected int spanEnd = -1;

	protected float paddingLeftPx = 0;
	protected float paddingRightPx = 0;
	protected float marginLeftPx = 0;
	protected float marginRightPx = 0;

	protected float lineSpacePx = 0;
	protected float paraSpacePx = 0;


	protected Typeface typeface2 = null;

	public boolean isTitle2 = false;

	public TextParagraph(String text, int start, int end) {
		super(text, start, end);
		kind = 3;
	}

	@Override
	public float[] getImageMeasurement() {
		float textSize = 0;
		if (end > start) {
			textSize = measureScaled(measureMode, textSizeScale);
		}
		float paddingLeft = measureScaled(measureMode, getPaddingLeft());
		float paddingRight = measureScaled(measureMode, this.paddingRight);
		float marginLeft = measureScaled(measureMode, spacingBefore);
		float marginRight = measureScaled(measureMode, spacingAfter);

		// Width sums text size, both paddings and the spacings before and after; the height slot
		// is 0.
		float[] ret = {textSize + paddingLeft + paddingRight + marginLeft + marginRight, 0};
		return ret;
	}

	@Override
	protected void measure() {
		super.measure();
		paddingLeftPx = measureScaled(measureMode, getPaddingLeft());
		paddingRightPx = measureScaled(measureMode, paddingRight);
		marginLeftPx = measureScaled(measureMode, marginLeft);
		marginRightPx = measureScaled(measureMode, marginRight);

		MeasureTool mt = MeasureTool.getInstance();

		if (lineSpacing == -1.0F) {
			lineSpacePx = mt.calcParagraphSpacing(spacingBeforePx);
		} else {
			lineSpacePx = measureScaled(measureMode, lineSpacing);
		}

		if (paraSpacing == -1.0F) {
			// Titles scale by the line spacing ratio; other paragraphs pass -1.
			paraSpacePx = mt.scaleTextSize(spacingBeforePx, isTitle2 ? mt.getLineSpacingRatio() : -1);
		} else {
			paraSpacePx = measureScaled(measureMode, paraSpacing);
		}

		String compute = computeContentWidth();
		typeface2 = FontManager.getInstance().getTypeface(compute);
	}

	@Override
	protected void layoutContent() {
		if (text == null || text.length() == 0) {
			return;
		}

		MeasureTool mt = MeasureTool.getInstance();

		Paint paint = mt.getPaint();
		paint.setTypeface(typeface2);
		paint.setTextSize(spacingBeforePx);

		float lineSpace = lineSpacePx;
		float paraSpace = paraSpacePx;
		// extraY keeps this default spacing even when lineSpacing is set explicitly.
		float remarkLineSpace = mt.calcParagraphSpacing(spacingBeforePx);

		int index = start;

		charWidths = new float[end - start];
		paint.getTextWidths(text, start, end, charWidths);

		float curMaxY = RemainSpace.getFirstBottom(spaces);
		TextLine preParaLine = null;
		if (prev != null) {
			preParaLine = prev.getLastLine();
		}
		while (index < end) {
			boolean isFirstLine = lines.size() == 0;

			TextLine preLine = null;
			if (!isFirstLine) {
				preLine = lines.get(lines.size() - 1);
			} else {
				preLine = preParaLine;
			}

			RemainSpace rs = RemainSpace.peekLast(spaces);
			// A type 2 space is swapped for one from allocateSpace, using firstLineTop and
			// lastLineBottom as horizontal bounds and a line plus lineSpace as the height.
			if (rs != null && rs.type == 2) {
				rs = RemainSpace.allocateSpace(spaces, firstLineTop,
						lastLineBottom, spacingBeforePx, spacingBeforePx + lineSpace,
						isFirstLine);
			}


			float remainWidth = getRemainWidth(rs);

			float lineLeftSpace = 0, lineRightSpace = 0;
			float remainWidthFormat = remainWidth - indentPx - spacingAfterPx;

			if (lines.size() == 0) {
				lineLeftSpace = paddingLeftPx;
				lineRightSpace = paddingRightPx;
				remainWidthFormat = remainWidthFormat - paddingLeftPx - paddingRightPx;
			}

			// With too little width, e.g. 100 minus indent 20, spacingAfter 10 and paddings 40 and
			// 40 giving -10, the line gets one spacingBeforePx (full width if maxWidth is not
			// positive) and the indent, spacingAfter and paddings are zeroed for the remaining
			// lines.
			if (remainWidthFormat < spacingBeforePx) {
				remainWidthFormat = maxWidth > 0 ? spacingBeforePx : (remainWidth);
				indentPx = spacingAfterPx = paddingLeftPx = paddingRightPx = 0;
				lineLeftSpace = 0;
			}

			index = skipSpaces(index);

			float[] ret = measureWidths(text, index, end, remainWidthFormat);
			int count = (int) ret[1];
			/* word wrap */
			count = trimToWordBoundary(index, count);

			float lineHeight = spacingBeforePx;
			float paddingBottom = lineSpace;

			// If nothing fits here, the current space is shrunk by one line's height and the loop
			// retries with the same index. Without a space, at least one character is taken.
			if (count == 0) {
				if (rs == null) {
					count = Math.min(Math.max((int) ret[1], 1), end - index);
					if (count == 0) {
						break;
					}
				} else {
					consumeSpace(rs, lineHeight + paddingBottom);
					continue;
				}
			}

			TextLine line = new TextLine();
			// The first line is set off from the previous paragraph by paraSpace, later lines by
			// the line spacing.
			line.paddingTop = lines.size() == 0 ? paraSpace : paddingBottom;
			line.fontHeight = lineHeight;
			line.paddingBottom = paddingBottom;
			line.extraY = remarkLineSpace;
			line.source = this;
			line.start = index;
			line.end = index + count;
			line.wordIndex = lines.size();

			line.spanWidth = remainWidthFormat;
			line.width = ret[0];

			line.marginLeft = lineLeftSpace;
			line.marginRight = lineRightSpace;

			lines.add(line);

			// Must follow lines.add, since positionLine treats a list size of 1 as the first line.
			positionLine(line, preLine, curMaxY, rs);

			index += count;
		}

		finishLines();
	}

	private void finishLines() {
		MeasureTool.getInstance();

		// Both branches pick the last line, so only it gets the right or center alignment offset.
		int lsize = lines.size();
		if (lsize > 0) {
			if (lsize > 1) {
				findMaxHeightLine(lines.get(lsize - 1));
			} else {
				findMaxHeightLine(lines.get(0));
			}
			for (TextLine line : lines) {
				computePhrases(lines, line);
			}

			addTrailingSpace();

			// Without a trailing space, the last line's bottom padding becomes paraSpace and the
			// last space's top moves by the difference, e.g. 24 minus 8 shifts it 16.
			if (space == null) {
				TextLine lastLine = lines.get(lines.size() - 1);
				RemainSpace rs = RemainSpace.peekLast(spaces);
				float paraSpace = paraSpacePx;
				if (rs != null) {
					rs.shiftTop(paraSpace - lastLine.paddingBottom);
				}
				lastLine.paddingBottom = paraSpace;
			}
		}
	}

	private float getRemainWidth(RemainSpace rs) {
		float remainWidth = contentWidth;
		if (rs != null) {
			remainWidth = rs.rect.width();
		} else if (firstLineTop != -1 || lastLineBottom != -1) {
			MeasureTool mt = MeasureTool.getInstance();
			float tempAlignLeft = firstLineTop;
			float tempAlignRight = lastLineBottom;
			if (tempAlignLeft == -1) {
				tempAlignLeft = mt.getPageHorizontalSpacing();
			}
			if (tempAlignRight == -1) {
				tempAlignRight = mt.getPageHorizontalSpacing() + contentWidth;
			}
			remainWidth = tempAlignRight - tempAlignLeft;
			if (remainWidth <= 0) {
				remainWidth = contentWidth;
			}
		}
		return remainWidth;
	}

	private void consumeSpace(RemainSpace rs, float totalH) {
		if (rs == null)
			return;

		rs.shiftTop(totalH);
		if (rs.isEmpty()) {
			RemainSpace.removeSpace(spaces, rs);
		}
	}

	private void findMaxHeightLine(TextLine line) {
		if (align == 2) {
			// 增加一个 右间距
			line.x = line.x + line.spanWidth - line.width - line.marginRight - spacingAfterPx;
		} else if (align == 3) {
			line.x += (line.spanWidth - line.width) / 2;
		}
	}

	private void positionLine(TextLine line, TextLine preLine, float curMaxY, RemainSpace rs) {
		boolean isFirstLine = lines.size() == 1;

		// The line sits at the space's top-left and its height is taken from the space; the first
		// line is also laid out against the previous line unless the space is type 2.
		if (rs != null) {
			line.x = rs.rect.left + (isFirstLine ? line.marginLeft : 0);
			line.x += indentPx;
			line.y = rs.rect.top;
			if (isFirstLine && rs.type != 2) {
				layoutLine(line, preLine);
			}
			consumeSpace(rs, line.getHeight());
		} else {
			MeasureTool mt = MeasureTool.getInstance();
			if (firstLineTop != -1) {
				line.x = firstLineTop;
			} else {
				line.x = mt.getPageHorizontalSpacing();
			}
			line.x += (isFirstLine ? line.marginLeft : 0);
			line.x += indentPx;

			// Without a space the line stacks under the previous one, the first line taking the
			// larger of curMaxY and the previous paragraph's last bottom; with no previous line y
			// is not set here.
			if (preLine != null) {
				if (!isFirstLine) {
					line.y = preLine.getBottom();
				} else {
					line.y = curMaxY > preLine.getBottom() ? curMaxY : preLine.getBottom();
				}
			}
		}
	}

	private void addTrailingSpace() {
		// The rest of the last line's row, up to the last space's right edge or the content
		// area's, becomes a type 1 space owned by this paragraph.
		if (keepTogether && align == 1) {
			TextLine lastLine = lines.get(lines.size() - 1);

			float left = lastLine.x + lastLine.width;
			float bottom = lastLine.getBottom();

			MeasureTool mt = MeasureTool.getInstance();

			float right;
			RemainSpace rs = RemainSpace.peekLast(spaces);
			if (rs == null) {
				right = contentWidth + mt.getPageHorizontalSpacing();
			} else {
				right = rs.rect.right;
			}
			RemainSpace newRs = new RemainSpace(this, 1, left,
					lastLine.y, right, bottom);
			space = newRs;
			spaces.add(newRs);
		} else {
			space = null;
		}
	}

	public void setPageTop(float mPageHorizontalSpacing) {
		this.paddingLeft = mPageHorizontalSpacing;
	}

	public void setTitle(boolean mIsTitle) {
		this.isTitle2 = mIsTitle;
	}

	private float getPaddingLeft() {
		// -2 means twice the text size
		if (paddingLeft == -2.0F) {
			// The computed value replaces the -2, so later calls return it directly.
			paddingLeft = textSizeScale * 2;
		}
		return paddingLeft;
	}

	public String computeContentWidth() {
		// Null when the range is empty or still at its -1 defaults, which the typeface lookup then
		// receives.
		return spanStart >= spanEnd ? null : text.substring(spanStart, spanEnd);
	}

	public Typeface updateAlignedBounds() {
		return typeface2 == null ? Typeface.DEFAULT : typeface2;
	}

}
