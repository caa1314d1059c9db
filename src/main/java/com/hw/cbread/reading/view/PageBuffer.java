/*
 * Off-screen page bitmap sized to the screen dimensions held by MeasureTool, with a canvas drawing
 * into it and an anti-aliased paint. The bitmap and canvas are created on first use.
 * resizeIfNeeded drops them when the screen size differs, so the next getBitmap builds one at the
 * current size, and recycle releases them.
 */
package com.hw.cbread.reading.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Function: 页面缓存
 */
public class PageBuffer {

	private Bitmap bitmap = null;
	private Canvas canvas = null;
	private Paint paint = null;

	public Bitmap getBitmap() {
		if (bitmap == null) {
			MeasureTool em = MeasureTool.getInstance();
			int h = em.getScreenHeight();
			int w = em.getScreenWidth();
			try {
				// If allocation fails, it runs GC and retries once; a second failure leaves bitmap
				// null, so callers must handle null.
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
			} catch (Throwable e) {
				System.gc();
				try {
					bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
				} catch (Throwable e2) {
					System.gc();
				}
			}
		}
		return bitmap;
	}

	public Canvas getCanvas() {
		if (canvas == null) {
			if (getBitmap() != null) {
				canvas = new Canvas(bitmap);
			} else {
				// Without a bitmap, this canvas has no pixels to draw into.
				canvas = new Canvas();
			}
		}
		return canvas;
	}

	public Paint getPaint() {
		return paint;
	}

	public void resizeIfNeeded() {
		// The paint is created here, so getPaint returns null until resizeIfNeeded has run once.
		if (this.paint == null) {
			paint = new Paint();
			paint.setAntiAlias(true);
		}

		MeasureTool m = MeasureTool.getInstance();
		int currentH = m.getScreenHeight();
		int currentW = m.getScreenWidth();

		// 如果BUFF和现在屏幕大小；横竖屏切换，字号大小切换 不相等，需要回收该buff
		if (bitmap == null || bitmap.getHeight() != currentH
				|| bitmap.getWidth() != currentW) {
			// 回收此页的buff
			if (bitmap != null) {
				// The canvas is dropped along with the bitmap because it draws into that bitmap's
				// pixels.
				canvas = null;
				bitmap.recycle();
				bitmap = null;
			}
		}
	}

	/**
	 * 功能： bitmap 回收操作 canvas 回收操作
	 */
	public void recycle() {
		if (bitmap != null) {
			canvas = null;
			bitmap.recycle();
			bitmap = null;
		}
	}
}
