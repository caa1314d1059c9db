/*
 * Describes a reading skin: public colors, an optional background image resource, and two color
 * maps looked up by numeric id. loadBackground turns the resource into a tiled or stretched
 * drawable once. getPageBitmap then renders that drawable into a cached bitmap for each
 * orientation, which page drawing copies onto pages, and returns null when the theme has only a
 * color. recycle frees the cached bitmaps, and the next getPageBitmap rebuilds them.
 */
package com.hw.cbread.reading.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.util.HashMap;

/**
 * Function: 主题(皮肤)定义
 */
public class Theme {

	public int order;

	public String name = null;
	public boolean pureColor = false;
	public String textureName = "";
	public String textFont = "";

	public String bgName = null;
	public int backgroundResId = 0;
	private BitmapDrawable backgroundDrawable = null;
	private ColorDrawable backgroundColorDrawable = null;
	public int backgroundMode = 0;

	public int defaultColor = 0xFF4E4644;// 字体
	public int backgroundColor = 0xFFC9D7DA;// 背景颜色
	public int titleColor = 0xFF4E4644;// 书名
	public int subTitleColor = 0xFF4E4644;// 作者
	public int chapterColor = 0xFF4E4644;// 章节名
	public int hintColor = 0xFF4E4644;// 底部状态栏
	public int pageNumberColor = 0xFF4E4644;// 页码
	public int batteryColor = 0xFF4E4644;// 电池
	public int maskColor = 0xC8D1DDE0;// 模式遮罩
	public int selectionColor = 0x96242427;
	public int extraOffset = 0;
	/**
	 * These fields copy values at construction, in declaration order, so changing titleColor or
	 * defaultColor later does not update them.
	 */
	public int bookmarkColor = titleColor;
	public int chapterTitleColor = chapterColor;// 章节名
	public int titleTextColor = defaultColor;
	public int contentTextColor = defaultColor;// 内容正文
	public int headerTextColor = titleColor;// 导航条
	public int readerTint = 0;
	public int progressColor = 0;
	public int progressBgColor = 0;
	public int batteryFillColor = 0;// 电池
	public int batteryEdgeColor = 0;// 电池边缘
	public int clockColor = 0;// 时间
	public int accentColor = 0xFFBCC7C6;
	public int linkColor = 0xFF002029;// 连接
	public int highlightColor = 0xFF416077;// 文字反亮颜色

	public int lineStyle = 0;
	public int paddingStyle = 0;
	public HashMap<String, Integer> generalColors = new HashMap<String, Integer>();
	public HashMap<String, Integer> themeColors = new HashMap<String, Integer>();

	private Bitmap landscapeBitmap = null;
	private Bitmap portraitBitmap = null;
	private Canvas landscapeCanvas = null;
	private Canvas portraitCanvas = null;

	private Paint paint = null;

	public int themeType;

	public Theme(int themeId) {
		this.themeType = themeId;
	}

	public void loadBackground(Context context) {
		Resources res = context.getResources();
		// Runs only while neither drawable exists, so later calls keep the first background; a
		// resource id of 0 means no image.
		if (backgroundDrawable == null && backgroundColorDrawable == null) {
			if (backgroundResId != 0) {
				backgroundDrawable = (BitmapDrawable) res
						.getDrawable(backgroundResId);
				// Mode 1 stretches the image to fill the bounds; mode 0 and any other value tile
				// it in both directions.
				if (backgroundMode == 0) {
					backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT,
							Shader.TileMode.REPEAT);
				} else if (backgroundMode == 1) {
					backgroundDrawable.setGravity(Gravity.FILL);
				} else {
					backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT,
							Shader.TileMode.REPEAT);
				}
			}
		}
	}

	public void setGeneralColors(HashMap<String, Integer> colors) {
		this.generalColors = colors;
	}

	public void setThemeColors(HashMap<String, Integer> colors) {
		this.themeColors = colors;
	}

	/**
	 * 功能：获得背景
	 */
	public Drawable getBackground() {
		Drawable ret;
		if (backgroundDrawable != null) {
			ret = backgroundDrawable;
		} else if (backgroundColorDrawable != null) {
			ret = backgroundColorDrawable;
		} else {
			backgroundColorDrawable = new ColorDrawable(backgroundColor);
			ret = backgroundColorDrawable = new ColorDrawable(backgroundColor);
		}
		return ret;
	}

	private void drawDrawable(Drawable drawable, Canvas canvas) {
		if (canvas != null && drawable != null) {
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
	}

	/**
	 * 获取当前皮肤的颜色值<br>
	 * 
	 * <pre>
	 * 1.id在1到100之间时使用themeColors的颜色
	 * 2.id大于100时使用generalColors的颜色
	 * 3.id为-1时使用titleColor，否则使用defaultColor
	 * </pre>
	 * 
	 * @param id
	 * @return 颜色值
	 */
	public int getColor(int id) {
		// Ids 1 to 100 read the key "c_" + id from themeColors, and ids above 100 read it from
		// generalColors; id -1 gives titleColor. A missing key or any other id gives defaultColor,
		// so id 5 looks up "c_5".
		int ret = defaultColor;
		if (id > 0 && id < 101 && themeColors != null && !themeColors.isEmpty()
				&& themeColors.containsKey("c_" + id)) {
			ret = themeColors.get("c_" + id);
		} else if (id > 100 && generalColors != null && !generalColors.isEmpty()
				&& generalColors.containsKey("c_" + id)) {
			ret = generalColors.get("c_" + id);
		} else if (id == -1) {
			ret = titleColor;
		}
		return ret;
	}

	public Bitmap getPageBitmap(int w, int h) {
		Bitmap ret = null;
		if (backgroundDrawable != null) {
			// A cached bitmap counts as ready only if its pixel at (100, 100) is nonzero. Width
			// below height picks portrait; a square or wider canvas picks landscape.
			if (w < h && portraitBitmap != null
					&& portraitBitmap.getPixel(100, 100) != 0) {
				ret = portraitBitmap;
			} else if (h <= w && landscapeBitmap != null
					&& landscapeBitmap.getPixel(100, 100) != 0) {
				ret = landscapeBitmap;
			} else {
				// Renders into that orientation's bitmap and checks again; if allocation failed,
				// ret stays null and the caller falls back to the color.
				renderBackground(backgroundDrawable, w, h);
				if (w < h && portraitBitmap != null
						&& portraitBitmap.getPixel(100, 100) != 0) {
					ret = portraitBitmap;
				} else if (h <= w && landscapeBitmap != null
						&& landscapeBitmap.getPixel(100, 100) != 0) {
					ret = landscapeBitmap;
				}
			}
		}
		return ret;
	}

	private void renderBackground(BitmapDrawable bd, int w, int h) {
		// Existing bitmaps are reused as they are, so each orientation's size is fixed by its
		// first allocation until recycle.
		prepareBitmaps(w, h);

		if (w >= h) {
			drawDrawable(bd, landscapeCanvas);
		} else {
			drawDrawable(bd, portraitCanvas);
		}
	}

	private void prepareBitmaps(int w, int h) {
		if (paint != null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}

		if (w < h && portraitBitmap == null) {
			portraitBitmap = newBitmap(w, h);
			if (portraitBitmap != null) {
				portraitCanvas = new Canvas(portraitBitmap);
			}
		} else if (landscapeBitmap == null) {
			landscapeBitmap = newBitmap(w, h);
			if (landscapeBitmap != null) {
				landscapeCanvas = new Canvas(landscapeBitmap);
			}
		}
	}

	private Bitmap newBitmap(int w, int h) {
		Bitmap ret = null;
		try {
			// RGB_565 has no alpha channel. A failure triggers GC and one retry, and a second
			// failure returns null.
			ret = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		} catch (Throwable e) {
			System.gc();
			try {
				ret = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			} catch (Throwable e2) {
				System.gc();
			}
		}
		return ret;
	}

	public void recycle() {
		if (portraitBitmap != null) {
			portraitBitmap.recycle();
		}
		if (landscapeBitmap != null) {
			landscapeBitmap.recycle();
		}
		// The canvases are cleared with the bitmaps they draw into, so the next render allocates
		// fresh ones.
		portraitCanvas = landscapeCanvas = null;
		portraitBitmap = landscapeBitmap = null;
	}
}
