package com.hw.cbread.reading.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The typefaces the reader draws with: one for the text, one for titles, and the ones a
 * paragraph names by family.
 */
public class FontManager {

	/**
	 * Views that show the typeface choice register here.
	 */
	public interface FontListener {
	}

	private static FontManager instance = null;

	private Typeface contentTypeface = Typeface.DEFAULT;
	private Typeface titleTypeface = Typeface.DEFAULT;
	private final HashMap<String, Typeface> named = new HashMap<String, Typeface>();
	private final Set<FontListener> listeners = Collections.newSetFromMap(new WeakHashMap<FontListener, Boolean>());

	private FontManager() {
	}

	public static synchronized FontManager getInstance() {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	/**
	 * Starts the reader's typefaces from the system ones.
	 */
	public synchronized void init(Context context) {
		contentTypeface = Typeface.DEFAULT;
		titleTypeface = Typeface.DEFAULT;
		named.clear();
	}

	public Typeface getContentTypeface() {
		return contentTypeface;
	}

	public Typeface getTitleTypeface() {
		return titleTypeface;
	}

	/**
	 * A null family is the text typeface.
	 */
	public synchronized Typeface getTypeface(String family) {
		if (family == null) {
			return contentTypeface;
		}
		Typeface typeface = named.get(family);
		if (typeface == null) {
			typeface = Typeface.create(family, Typeface.NORMAL);
			named.put(family, typeface);
		}
		return typeface;
	}

	public void addListener(FontListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
}
