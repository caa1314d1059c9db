package com.hw.cbread.reading.view;

import android.content.Context;

import com.hw.cbread.reading.reader.ReaderConfig;

import java.util.ArrayList;

/**
 * The reading themes and the one the settings select: ReaderConfig.contentPadding holds the day
 * theme's order, ReaderConfig.autoReadSpeed the night theme's (readerMode 1 is night). The
 * themes are made once, so callers may compare them by reference.
 */
public class ReadMenuHelper {
	private static ReadMenuHelper instance = null;
	private static ArrayList<Theme> themes = null;

	public ArrayList<Theme> themeList;

	private ReadMenuHelper() {
		themeList = getThemes();
	}

	public static ReadMenuHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ReadMenuHelper();
		}
		return instance;
	}

	/**
	 * Frees the bitmaps the themes made; the themes themselves stay.
	 */
	public void release() {
		for (Theme theme : themeList) {
			theme.recycle();
		}
	}

	public static Theme getDefaultTheme() {
		return themeAt(ReaderConfig.contentPadding);
	}

	public static Theme getSavedTheme(Context context) {
		int order = ReaderConfig.readerMode == 1 ? ReaderConfig.autoReadSpeed : ReaderConfig.contentPadding;
		return themeAt(order);
	}

	public static Theme getTheme(Context context) {
		Theme theme = getSavedTheme(context);
		theme.loadBackground(context);
		return theme;
	}

	private static Theme themeAt(int order) {
		ArrayList<Theme> list = getThemes();
		if (order < 0 || order >= list.size()) {
			order = 0;
		}
		return list.get(order);
	}

	private static synchronized ArrayList<Theme> getThemes() {
		if (themes == null) {
			themes = new ArrayList<Theme>();
			themes.add(theme(0, "默认", 0xFFF5EFDC, 0xFF3A3226, 0xFF8A7F6C));
			themes.add(theme(1, "夜间", 0xFF101418, 0xFF6F7A84, 0xFF4B545C));
			themes.add(theme(2, "护眼", 0xFFCCE8CF, 0xFF283A2A, 0xFF5E7A61));
			themes.add(theme(3, "白色", 0xFFF9F9F9, 0xFF333333, 0xFF999999));
			themes.add(theme(4, "墨蓝", 0xFF1B2430, 0xFF8C9AAB, 0xFF5A6878));
			themes.add(theme(5, "羊皮纸", 0xFFE6D3B3, 0xFF4A3B28, 0xFF8C7556));
			themes.add(theme(6, "粉色", 0xFFF7E1E4, 0xFF4A3035, 0xFF9A7479));
		}
		return themes;
	}

	private static Theme theme(int order, String name, int background, int text, int subTitle) {
		Theme theme = new Theme(order);
		theme.order = order;
		theme.name = name;
		theme.pureColor = true;
		theme.backgroundColor = background;
		theme.defaultColor = text;
		theme.titleColor = text;
		theme.chapterColor = text;
		theme.contentTextColor = text;
		theme.titleTextColor = text;
		theme.chapterTitleColor = subTitle;
		theme.subTitleColor = subTitle;
		theme.hintColor = subTitle;
		theme.pageNumberColor = subTitle;
		theme.batteryColor = subTitle;
		return theme;
	}
}
