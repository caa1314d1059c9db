/*
 * Static drawing helpers for a reader page: the themed background, centered text, the header
 * title, a battery outline with its fill, and the clock. Each reads layout values from the
 * MeasureTool singleton and draws straight onto the given canvas with the caller's paint, so color
 * and text size come from the caller.
 */
package com.hw.cbread.reading.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hw.cbread.reading.controller.ReadingController;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.TextLine;
import com.hw.cbread.reading.data.book.BookStorage;
import com.hw.cbread.reading.data.book.ProviderBookStorage;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.page.TextPage;
import com.hw.cbread.reading.view.paragraph.Paragraph;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PageDrawUtils {
	/**
	 * Formats as 24-hour hours and minutes, for example 09:05.
	 */
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

	public static void drawBackground(Canvas canvas, Paint paint) {
		// Negative bounds mean no clipping, so the whole canvas gets the background.
		drawBackgroundClip(canvas, paint, -1, -1, -1, -1);
	}

	public static void drawBackgroundClip(Canvas canvas, Paint paint,
			float left, float top, float right, float bottom) {
		MeasureTool measureTool = MeasureTool.getInstance();
		Theme theme = measureTool.getTheme();
		// The theme returns null when it has no image background, which selects the plain
		// background color below.
		Bitmap bg = theme.getPageBitmap(canvas.getWidth(), canvas.getHeight());

		// A non-negative left turns on clipping to the given rectangle. The save and restore
		// around the drawing keep the clip from affecting later draws.
		if (left >= 0) {
			canvas.save();
			canvas.clipRect(left, top, right, bottom);
		}

		// In clipped mode with TextPage.debugFlag set, the area is filled gray instead of the
		// theme background.
		if (left >= 0 && TextPage.debugFlag) {
			canvas.drawColor(Color.GRAY);
		} else if (bg != null) {
			canvas.drawBitmap(bg, 0, 0, null);
		} else {
			canvas.drawColor(theme.backgroundColor);
		}

		if (left >= 0) {
			canvas.restore();
		}
	}

	public static void drawCenteredText(Canvas canvas, String string, float y,
			Paint paint) {
		// Starts the text at half the width left over: on a 1080 px canvas, 300 px of text starts
		// at x = 390.
		int offset = (int) ((canvas.getWidth() - paint.measureText(string)) / 2);
		canvas.drawText(string, offset, y, paint);
	}

	public static void drawTextLine(Canvas canvas, Paint paint, TextLine line) {
		MeasureTool measureTool = MeasureTool.getInstance();
		Paragraph para = line.source;
		ReadBlock block = para.getBlock();
		if (block != null) {
			String title;
			// A paragraph at indent level 0 in a valid block shows the book title; any other
			// paragraph shows the chapter title.
			if (para.getIndentLevel() == 0 && block.isValid()) {
				title = block.getBookTitle();
			} else {
				title = block.getChapterTitle();
			}
			// If no title was prepared, it is read from the book source at the chapter header
			// offset plus the line start, except when the source is a ProviderBookStorage.
			if (title == null || title.length() == 0) {
				ChapterLocation segment = block.segment;
				BookStorage dataParser = ReadingController.getInstance().getReadData().getSource();
				if (dataParser != null && !(dataParser instanceof ProviderBookStorage)) {
					// 按章节和偏移从数据源读取标题
					title = dataParser.getText(segment.getChapterId(),
							segment.headerOffset + line.start);
				}
			}

			if (title != null) {
				// Puts the baseline one text size plus the title gap below the top edge, aligned
				// with the page padding.
				float y = paint.getTextSize() + measureTool.getTitleGap();
				canvas.drawText(title,
						measureTool.getPageHorizontalSpacing(), y, paint);
			}
		}
	}

	public static void drawBattery(Canvas canvas, float x, float y, Paint paint) {
		// Draws a 22 by 11.3 dip icon, taking line thickness from ReaderConfig.lineSpaceType and
		// the fill percent from ReaderConfig.maxProgress.
		drawBatteryIcon(
				canvas,
				x,
				y,
				ReaderConfig.lineSpaceType,
				(int) MeasureTool.getInstance().dipToPx(22),
				(int) MeasureTool.getInstance().dipToPx(11.3f),
				ReaderConfig.maxProgress, paint);
	}

	public static void drawBatteryIcon(Canvas canvas, float startX,
			float startY, int lineThickness, int width, int height,
			int precent, Paint paint) {
		paint.getFontMetrics();
		// startY is the bottom edge; moving it up makes the body span from startY to startY +
		// height.
		startY -= height;
		// 左竖
		canvas.drawRect(startX, startY, startX + lineThickness, startY + height,
				paint);
		// 上横
		canvas.drawRect(startX, startY, startX + width, startY + lineThickness,
				paint);
		// 右竖
		canvas.drawRect(startX + width - lineThickness, startY, startX + width,
				startY + height, paint);
		// 下横
		canvas.drawRect(startX, startY + height - lineThickness, startX + width,
				startY + height, paint);

		// 末端电极
		int hHeight = height / 2;
		// The terminal cap is twice the line thickness wide and half the body height tall, shifted
		// down by a quarter height: height 34 gives a cap 17 tall at offset 8.
		int hWidth = lineThickness << 1;

		// 上横
		canvas.drawRect(startX + width, startY + (hHeight / 2), startX
				+ width + hWidth,
				startY + (hHeight / 2) + lineThickness, paint);
		// 右竖
		canvas.drawRect(startX + width + hWidth - lineThickness, startY
				+ (hHeight / 2), startX + hWidth + width, startY
				+ (hHeight / 2) + hHeight, paint);
		// 下横
		canvas.drawRect(startX + width, startY + (hHeight / 2) + hHeight
				- lineThickness, startX + width + hWidth, startY
				+ (hHeight / 2) + hHeight, paint);

		// 画电量容量
		float startX2 = startX + lineThickness + lineThickness;
		// The fill is inset by two thicknesses on each side, and its width is scaled by integer
		// division: width 66 and thickness 2 give 58, so 50 percent draws 29.
		float startY2 = startY + lineThickness + lineThickness;
		hHeight = height - lineThickness - lineThickness - lineThickness - lineThickness;
		hWidth = width - lineThickness - lineThickness - lineThickness - lineThickness;
		hWidth = hWidth * precent / 100;

		canvas.drawRect(startX2, startY2, startX2 + hWidth, startY2 + hHeight,
				paint);
	}

	public static int drawTime(Canvas canvas, float x, float y, Paint paint) {
		// x is the right edge of the time text. The returned width lets the caller place the next
		// item to its left.
		String text = timeFormat.format(new Date());
		int measured = (int) paint.measureText(text, 0, text.length());
		canvas.drawText(text, x - measured, y, paint);
		return measured;
	}
}
