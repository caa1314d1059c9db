package com.hw.cbread.bookshelf.readbook1;

import android.content.SharedPreferences;

import com.hw.cbread.R;

/**
 * The older reader's themes, kept in its preferences: the theme chosen (0 night, 1 white, 2 blue,
 * 3 pink, 4 black, 5 the default), where the page background was chosen from ("bg_type_menu",
 * the style panel, or "bg_type_night") and whether the default theme is the reader's own.
 * Each theme names its page, text and title colours as colour resources.
 */
public class ThemeManager {
	static final String KEY_THEME = "theme_type";
	static final String KEY_BG = "bg_type";
	static final String KEY_CUSTOM = "custom_theme";

	/** A theme's colours (colour resource ids). */
	public static class Theme {
		public final int bgColor;
		public final int titleColor;
		private final int textColor;

		Theme(int bgColor, int textColor, int titleColor) {
			this.bgColor = bgColor;
			this.textColor = textColor;
			this.titleColor = titleColor;
		}

		public int getTextColor() {
			return textColor;
		}
	}

	private static final Theme[] THEMES = {
			new Theme(R.color.older_read_bg_0, R.color.older_read_text_0, R.color.older_read_title_0),
			new Theme(R.color.older_read_bg_1, R.color.older_read_text_1, R.color.older_read_title_1),
			new Theme(R.color.older_read_bg_2, R.color.older_read_text_2, R.color.older_read_title_2),
			new Theme(R.color.older_read_bg_3, R.color.older_read_text_3, R.color.older_read_title_3),
			new Theme(R.color.older_read_bg_4, R.color.older_read_text_4, R.color.older_read_title_4),
			new Theme(R.color.older_read_bg_5, R.color.older_read_text_5, R.color.older_read_title_5) };

	private final SharedPreferences prefs;

	public ThemeManager(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	/** The chosen theme; the default (5) until one is chosen. */
	public int getThemeType() {
		return prefs.getInt(KEY_THEME, 5);
	}

	public void setThemeType(int type) {
		prefs.edit().putInt(KEY_THEME, type).commit();
	}

	public void setBgType(String bgType) {
		prefs.edit().putString(KEY_BG, bgType).commit();
	}

	public void setCustomTheme(boolean custom) {
		prefs.edit().putBoolean(KEY_CUSTOM, custom).commit();
	}

	/** The colours of a theme; an unknown type has the default's. */
	public Theme getTheme(int type) {
		return type >= 0 && type < THEMES.length ? THEMES[type] : THEMES[5];
	}
}
