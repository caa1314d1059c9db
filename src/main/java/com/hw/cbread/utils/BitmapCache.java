package com.hw.cbread.utils;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** The older reader's page bitmaps by key, held weakly so memory can take them back. */
public class BitmapCache {
	public static final Map<String, WeakReference<Bitmap>> cache =
			new HashMap<String, WeakReference<Bitmap>>();
}
