package com.hw.cbread.bookshelf.readbook1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.hw.cbread.db.BookmarkDao2;
import com.hw.cbread.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The older reader's pages: maps a chapter's text file (UTF-8, paragraphs ending in line breaks,
 * as BookReader writes it) and lays it out in pages of lines for the screen. bufferBegin is the
 * byte offset of the page shown, bufferLength the file's length. It draws a page (chapter name,
 * lines, place in the chapter, time and battery), the ribbon of a bookmarked page, and keeps the
 * positions of the lines last drawn (lineYs, lineXs) for TurnPageWidgetView's copy selection.
 */
public class PageFactory {
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	public static float[] lineYs = new float[0];
	public static float[][] lineXs = new float[0][];
	public static float lineHeight;
	public static int lineCount;
	/** Battery percentage, as the reader's BatteryReceiver last heard it. */
	static int batteryLevel = 100;

	private final ReadBookActivity activity;
	private final int width;
	private final int height;
	private final int margin;
	private final int textTop;
	public MappedByteBuffer mappedBuffer;
	private RandomAccessFile file;
	public int bufferBegin;
	public int bufferLength;
	private int bufferEnd;
	public List<String> lines = new ArrayList<String>();
	public String chapterName = "";
	public String bookName = "";
	public Paint textPaint;
	public Paint titlePaint;
	public Paint infoPaint;
	private int bgColor = Color.WHITE;
	private boolean firstPage;
	private boolean lastPage;

	public PageFactory(ReadBookActivity activity, int width, int height) {
		this.activity = activity;
		this.width = width;
		this.height = height;
		margin = AppUtils.dip2px(activity, 15);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(AppUtils.dip2px(activity, activity.fontSize));
		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setTextSize(AppUtils.dip2px(activity, 14));
		infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		infoPaint.setTextSize(AppUtils.dip2px(activity, 12));
		lineHeight = textPaint.getTextSize() * 1.5f;
		textTop = margin + (int) titlePaint.getTextSize() * 2;
		lineCount = Math.max(1, (int) ((height - textTop - infoPaint.getTextSize() * 2) / lineHeight));
	}

	public void setThemeType(int type) {
		bgColor = activity.getResources().getColor(activity.themeManager.getTheme(type).bgColor);
	}

	/**
	 * Opens the chapter at offset (moved on to a character's start); with layoutNow its page is laid
	 * out at once. A file that can't be read leaves an empty chapter.
	 */
	public void openChapterFile(File chapter, boolean layoutNow, int offset) {
		release();
		bufferLength = 0;
		try {
			file = new RandomAccessFile(chapter, "r");
			bufferLength = (int) file.length();
			mappedBuffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, bufferLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
		int begin = Math.max(0, Math.min(offset, bufferLength));
		while (begin < bufferLength && (mappedBuffer.get(begin) & 0xC0) == 0x80)
			begin++;
		bufferBegin = begin;
		bufferEnd = begin;
		firstPage = false;
		lastPage = false;
		lines.clear();
		if (layoutNow)
			pageDown();
	}

	/** Moves to the previous page; at the chapter's first page it stays and isFirstPage is true. */
	public void prePage() throws IOException {
		firstPage = bufferBegin <= 0;
		if (firstPage)
			return;
		List<int[]> spans = new ArrayList<int[]>();
		int end = bufferBegin;
		while (spans.size() < lineCount && end > 0) {
			int start = end - 1;
			while (start > 0 && mappedBuffer.get(start - 1) != '\n')
				start--;
			List<int[]> para = new ArrayList<int[]>();
			layoutParagraph(start, end, null, para);
			spans.addAll(0, para);
			end = start;
		}
		bufferBegin = spans.get(Math.max(0, spans.size() - lineCount))[0];
		pageDown();
	}

	/** Moves to the next page; at the chapter's last page it stays and isLastPage is true. */
	public void nextPage() throws IOException {
		if (lines.isEmpty())
			pageDown();
		lastPage = bufferEnd >= bufferLength;
		if (lastPage)
			return;
		bufferBegin = bufferEnd;
		pageDown();
	}

	public boolean isFirstPage() {
		return firstPage;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	/** Lays out the page that starts at bufferBegin: its lines, and bufferEnd after them. */
	private void pageDown() {
		List<String> page = new ArrayList<String>();
		List<int[]> spans = new ArrayList<int[]>();
		int start = bufferBegin;
		while (page.size() < lineCount && start < bufferLength) {
			int end = start;
			while (end < bufferLength && mappedBuffer.get(end++) != '\n')
				;
			layoutParagraph(start, end, page, spans);
			start = end;
		}
		while (page.size() > lineCount) {
			page.remove(page.size() - 1);
			spans.remove(spans.size() - 1);
		}
		bufferEnd = spans.isEmpty() ? bufferBegin : spans.get(spans.size() - 1)[1];
		lines = page;
	}

	/** Breaks the paragraph [start, end) into lines; spans gets each line's byte range. */
	private void layoutParagraph(int start, int end, List<String> out, List<int[]> spans) {
		byte[] bytes = new byte[end - start];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = mappedBuffer.get(start + i);
		String text = new String(bytes, UTF_8)
				.replace("\r", "").replace("\n", "");
		int at = start;
		do {
			int n = text.length() == 0 ? 0
					: Math.max(1, textPaint.breakText(text, true, width - 2 * margin, null));
			String line = text.substring(0, n);
			text = text.substring(n);
			int next = text.length() == 0 ? end : at + line.getBytes(UTF_8).length;
			if (out != null)
				out.add(line);
			spans.add(new int[] { at, next });
			at = next;
		} while (text.length() > 0);
	}

	/** Draws the page at bufferBegin and notes where its lines and characters stand. */
	public void drawPage(Canvas canvas) {
		if (lines.isEmpty())
			pageDown();
		canvas.drawColor(bgColor);
		canvas.drawText(chapterName == null ? "" : chapterName, margin, margin + titlePaint.getTextSize(),
				titlePaint);
		float[] ys = new float[lines.size()];
		float[][] xs = new float[lines.size()][];
		float y = textTop;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			y += lineHeight;
			canvas.drawText(line, margin, y, textPaint);
			ys[i] = y;
			xs[i] = new float[line.length() + 1];
			for (int j = 0; j <= line.length(); j++)
				xs[i][j] = margin + textPaint.measureText(line, 0, j);
		}
		lineYs = ys;
		lineXs = xs;
		float infoY = height - infoPaint.getTextSize();
		String percent = bufferLength == 0 ? "0%" : (int) (bufferBegin * 100f / bufferLength) + "%";
		canvas.drawText(percent, margin, infoY, infoPaint);
		String info = new SimpleDateFormat("HH:mm", Locale.US).format(new Date()) + "  " + batteryLevel + "%";
		canvas.drawText(info, width - margin - infoPaint.measureText(info), infoY, infoPaint);
	}

	/**
	 * Redraws the page at bufferBegin (a chapter just opened) on the reader's page view: the
	 * curl view's page bitmap, or both pages of the other views, so a turn under way ends on it.
	 */
	public void refreshPage() throws IOException {
		pageDown();
		ReadPageView view = activity.getReadPageView();
		if (view instanceof TurnPageWidgetView) {
			drawPage(activity.getCurPageCanvas());
			view.setPages(activity.getCurPageBitmap(), activity.getCurPageBitmap());
		} else {
			Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			drawPage(new Canvas(page));
			view.setPages(page, Bitmap.createBitmap(page));
		}
		view.postInvalidate();
	}

	/** The ribbon of the page shown, at x, when it holds a bookmark. */
	public void drawMark(Canvas canvas, int x) {
		if (isMarked(bufferBegin))
			drawRibbon(canvas, x, Color.RED);
	}

	/** The ribbon of the page after the one shown, at x, when it holds a bookmark. */
	public void drawNextMark(Canvas canvas, int x) {
		if (bufferEnd < bufferLength && isMarked(bufferEnd))
			drawRibbon(canvas, x, Color.RED);
	}

	/** The ribbon over the curl view's page (at x), when the page shown holds a bookmark. */
	public void drawOverlay(Canvas canvas, int x) {
		drawMark(canvas, x);
	}

	/** The shadow the curl view's ribbon casts. */
	public void drawOverlayShadow(Canvas canvas, int x) {
		if (isMarked(bufferBegin))
			drawRibbon(canvas, x + 3, Color.argb(80, 0, 0, 0));
	}

	private boolean isMarked(int begin) {
		return new BookmarkDao2(activity).queryBookmark(ReadBookActivity.bookId, activity.chapterOrder,
				begin).getId() != null;
	}

	private void drawRibbon(Canvas canvas, int x, int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		canvas.drawRect(x + width - margin * 2, 0, x + width - margin, margin * 2, paint);
	}

	/** Lets the chapter's file go. */
	public void release() {
		mappedBuffer = null;
		try {
			if (file != null)
				file.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		file = null;
	}
}
