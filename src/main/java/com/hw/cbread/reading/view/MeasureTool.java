/*
 * Process-wide singleton that holds screen size, density and the page metrics derived from them.
 * These include font sizes in px, line and paragraph spacing, margins, the content area, the
 * header font size, the title length limit and the bookmark position. initMetrics must run with an
 * Activity before page code reads these values, since screen size and density start at zero and
 * every px conversion multiplies by scaledDensity. Setting the body font size recomputes line and
 * paragraph spacing, the scaled text size and the horizontal padding, and the padding in turn
 * resets contentWidth. It also hands out the shared theme, typefaces and anti-aliased paint.
 */
package com.hw.cbread.reading.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.ReaderConfig;

public class MeasureTool {
	private static MeasureTool instance = null;
	Context context;

	// 屏幕参数
	private float scaledDensity = 0.0f;
	private int screenHeight = 0;
	private int screenWidth = 0;

	// 需要计算的参数
	private float contentHeight = 0.0f; // 内容区域的高 = Page显示的高 -
										// topMargin - bottomMargin
	private float contentWidth = 0f;

	private float topMargin = 0.0f; // 页的导航条大小
	private float bottomMargin = 0.0f; // 页的底部边距大小
	private float titleGap = 0.0f;
	private float footerGap = 0.0f;

	// 字体 行间距
	private float fontSize = 18f;
	private float lineSpacing = 18f;

	// 正文字号；标题字号
	private float fontSizeSp = 18f;
	private float headerFontSizeSp = 17f;
	private float headerFontSize = 17f;

	// 标题最大长度
	private int maxTitleLength = 15;

	// 正文与屏幕最小 宽
	private float pageHorizontalSpacing = 0.0f;

	// 段落间距
	private float paragraphSpacing = 0F;

	/**
	 * 文字高度
	 */
	private float scaledTextSize = 0F;

	private float lineHeight = 0;

	private Paint paint = null;

	// 皮肤
	private Theme theme = null;

	private boolean showChapterName = true;

	private Typeface titleTypeface = Typeface.DEFAULT;
	private Typeface contentTypeface = Typeface.DEFAULT;
	private int bookmarkX = -48;
	public Bitmap bookmarkBitmap = null;

	private MeasureTool() {

	}

	/**
	 * Returns the one shared instance, creating it on the first call; its fields keep whatever
	 * initMetrics and the setters last wrote.
	 */
	public static MeasureTool getInstance() {
		if (instance == null) {
			instance = new MeasureTool();
		}

		return instance;
	}

	/**
	 * 初始化MeasureTool信息
	 * 
	 * @param act
	 */
	@SuppressWarnings("deprecation")
	public void initMetrics(Activity act) {

		WindowManager windowManager = act.getWindowManager();
		this.screenWidth = windowManager.getDefaultDisplay().getWidth();
		this.screenHeight = windowManager.getDefaultDisplay().getHeight();
		DisplayMetrics metric = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metric);
		this.scaledDensity = metric.scaledDensity;

		// 获取画笔
		ensurePaint();

		// The paint must exist before this call because applyFontSize sets its text size, and
		// scaledDensity must already be read because the sp-to-px conversion multiplies by it.
		setFontSizeSp(15.0f);
		setHeaderFontSizeSp(11.3f);
		topMargin = dipToPx(30.5f);
		bottomMargin = dipToPx(30.5f);

		// Scales the title limit by screen width against a 480 px baseline: a 1080 px screen gives
		// (int)(2.25 * 15) = 33 characters, and a 720 px screen gives 22.
		maxTitleLength = (int) (screenWidth / 480f * 15F);

		titleGap = dipToPx(12);
		footerGap = dipToPx(9.3F);

		// With density 3 each margin is 3 * 30.5 + 0.5 = 92 px, so a 1920 px tall screen leaves
		// 1736 px of content height.
		contentHeight = this.screenHeight - (topMargin + bottomMargin);
		// setFontSizeSp above has already set the padding to dipToPx(20) and computed this same
		// width.
		contentWidth = screenWidth - pageHorizontalSpacing * 2;

		// A non-negative titleOffset counts from the left edge and a negative one from the right
		// edge; both are scaled by ReaderConfig.scaleX and then truncated to int.
		if (ReaderConfig.titleOffset >= 0) {
			setBookmarkX((int) (ReaderConfig.titleOffset * ReaderConfig.scaleX));
		} else {
			setBookmarkX((int) (screenWidth + ReaderConfig.titleOffset
					* ReaderConfig.scaleX));
			Log.d("========", "MeasureTool.screenWidth" + screenWidth + "|"
					+ bookmarkX);
		}

		// The bookmark bitmap is loaded only on the first call, and later calls keep it. The cast
		// requires the resource to be a bitmap drawable.
		if (bookmarkBitmap == null) {
			Resources res = act.getResources();
			BitmapDrawable drawable = (BitmapDrawable) res
					.getDrawable(R.mipmap.mb_read_bm_tips_1_day);
			if (drawable != null) {
				bookmarkBitmap = drawable.getBitmap();
			}
		}

		// isFullscreen reads a preference through this context, so it is null until initMetrics
		// has run.
		this.context = act;
	}

	/**
	 * 根据当前屏幕的逻辑密度 将dip值转化为px值
	 * 
	 * @param dip
	 * @return
	 */
	public float dipToPx(float dip) {
		// Adding 0.5 makes a later int cast round to the nearest pixel: density 1.5 and 11.3 dip
		// give 17.45, which casts to 17.
		return (scaledDensity * dip + 0.5f);
	}

	private void ensurePaint() {
		if (paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}
	}

	/**
	 * 获取内容的高度
	 */
	public float getContentHeight() {
		return contentHeight;
	}

	/**
	 * 获取内容的宽度
	 */
	public float getContentWidth() {
		return contentWidth;
	}

	/**
	 * 功能：获取字体在px单位下的大小
	 * 
	 * @return
	 */
	public float getFontSize() {
		return fontSize;
	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	/**
	 * 
	 * @param fontSize
	 */
	private void applyFontSize(float fontSize) {
		// All the other sizes derive from the px font size: a 48 px font gives line height 96,
		// paragraph spacing 20, scaled text 33.6 and line spacing 64.8.
		this.fontSize = fontSize;
		paint.setTextSize(fontSize);
		this.lineHeight = fontSize * 2;
		paragraphSpacing = calcParagraphSpacing(fontSize);
		scaleTextSize(fontSize, -1f);

		lineSpacing = 1.35f * fontSize;

		// The horizontal padding is reset to 20 dip on every font change, which also recomputes
		// contentWidth from screenWidth.
		setPageHorizontalSpacing(dipToPx(20)); // 设置正文横向间隙位置dp
	}

	/**
	 * 设置字体大小
	 * 
	 * @param fontSizeSP
	 */
	public void setFontSizeSp(float fontSizeSP) {
		this.fontSizeSp = fontSizeSP;
		// Uses the same rounding offset as dipToPx: 15 sp at density 3 gives 45.5 px, kept as a
		// float.
		float px = fontSizeSP * scaledDensity + 0.5f;
		applyFontSize(px);

		Log.d("========", "MeasureTool setFontSizeSp fontSizeSP="
				+ this.fontSizeSp + " " + "scaledDensity=" + scaledDensity);

	}

	public float getScaledDensity() {
		return scaledDensity;
	}

	/**
	 * 功能：获取页面水平方向间隙<br>
	 * <pre>
	 * 例如：左 右 间隙
	 * </pre>
	 */
	public float getPageHorizontalSpacing() {
		return pageHorizontalSpacing;
	}

	public void setPageHorizontalSpacing(float pageHorizontalSpacing) {
		this.pageHorizontalSpacing = pageHorizontalSpacing;
		// The padding applies to both sides: a 1080 px screen with 60.5 px padding leaves 959 px
		// of content width.
		this.contentWidth = this.screenWidth - pageHorizontalSpacing * 2;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public Paint getPaint() {
		return paint;
	}

	public float getTopMargin() {
		return topMargin;
	}

	public float getContentTop() {
		// Text starts one paragraph spacing below the top margin.
		return topMargin + paragraphSpacing;
	}

	public float getBottomMargin() {
		return bottomMargin;
	}

	public float getParagraphSpacing() {
		return paragraphSpacing;
	}

	public float calcParagraphSpacing(float fontSize) {
		return fontSize / 2.4f;
	}

	public float scaleTextSize(float textSize, float scaleRate) {
		// Any negative rate selects the default 0.7, and the result is also stored in
		// scaledTextSize.
		if (scaleRate < 0) {
			scaleRate = 0.7f;
		}

		this.scaledTextSize = textSize * scaleRate;
		return this.scaledTextSize;
	}

	/**
	 * 获取行高比例
	 * 
	 * @return
	 */
	public float getLineSpacingRatio() {
		return 1.6f;
	}

	@Override
	public String toString() {
		return "MeasureTool [screenHeight=" + screenHeight + ", screenWidth="
				+ screenWidth + ", fontSize=" + fontSize
				+ ", pageHorizontalSpacing=" + pageHorizontalSpacing + "]";
	}

	public Theme getTheme() {
		if (theme == null) {
			// Fetches the default theme lazily, so after setTheme(null) the next call fetches it
			// again.
			theme = ReadMenuHelper.getDefaultTheme();
		}
		return theme;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}

	/**
	 * 设置导航条字号
	 * 
	 * @param headerFontSizeSP
	 */
	public void setHeaderFontSizeSp(float headerFontSizeSP) {
		this.headerFontSizeSp = headerFontSizeSP;
		float px = headerFontSizeSP * scaledDensity + 0.5f;
		setHeaderFontSize(px);
	}

	public float getHeaderFontSize() {
		return headerFontSize;
	}

	private void setHeaderFontSize(float fontSize) {
		this.headerFontSize = fontSize;
	}

	public boolean isChapterNameShown() {
		// Fullscreen hides the chapter name whatever the stored flag says.
		return isFullscreen() ? false : showChapterName;
	}

	public boolean isFullscreen() {
		return PrefsUtils.getBoolean(context, "-1");
	}

	public void setChapterNameShown(boolean showChapterName) {
		this.showChapterName = showChapterName;
	}

	public Typeface getTitleTypeface() {
		return titleTypeface;
	}

	public void setTitleTypeface(Typeface titleTypeface) {
		this.titleTypeface = titleTypeface;
	}

	public Typeface getContentTypeface() {
		return contentTypeface;
	}

	public void setContentTypeface(Typeface contentTypeface) {
		this.contentTypeface = contentTypeface;
	}

	public void setBookmarkX(int mBookmarkX) {
		this.bookmarkX = mBookmarkX;
	}

	public int getBookmarkX() {
		return bookmarkX;
	}

	public Bitmap getBookmarkBitmap() {
		return bookmarkBitmap;
	}

	public float getTitleGap() {
		return titleGap;
	}

	public float getFooterGap() {
		return footerGap;
	}

	public String truncateTitle(String str) {
		// Null and short strings pass through unchanged. With a limit of 15, a 20-character title
		// becomes its first 15 characters plus "...".
		if (str != null && str.length() > maxTitleLength) {
			str = str.substring(0, maxTitleLength) + "...";
		}
		return str;
	}
}
