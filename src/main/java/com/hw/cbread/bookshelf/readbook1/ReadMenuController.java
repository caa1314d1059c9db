package com.hw.cbread.bookshelf.readbook1;

import android.content.SharedPreferences;
import android.view.WindowManager;

import com.hw.cbread.R;

/**
 * The older reader's menu settings: the font size (kept within the reader's range) and the
 * screen brightness (0 to 200, or the system's own when automatic), kept in the reader's
 * preferences when it pauses.
 */
public class ReadMenuController {
	static final int MAX_BRIGHTNESS = 200;
	private static final int BRIGHTNESS_STEP = 20;

	private final ReadBookActivity activity;
	private final SharedPreferences prefs;
	private int fontSize;
	private int minFontSize;
	private int maxFontSize = Integer.MAX_VALUE;
	private int brightness;
	private boolean autoBrightness;

	public ReadMenuController(ReadBookActivity activity, int fontSize) {
		this.activity = activity;
		this.fontSize = fontSize;
		prefs = activity.getSharedPreferences("cbread_preferences", ReadBookActivity.MODE_PRIVATE);
		brightness = prefs.getInt("brightness", MAX_BRIGHTNESS / 2);
		autoBrightness = prefs.getBoolean("auto_brightness", true);
	}

	public void setFontSize(int fontSize) {
		this.fontSize = Math.max(minFontSize, Math.min(maxFontSize, fontSize));
	}

	public void setMaxFontsize(int maxFontSize) {
		this.maxFontSize = maxFontSize;
	}

	public void setMinFontSize(int minFontSize) {
		this.minFontSize = minFontSize;
	}

	public int getBrightnessParameters() {
		return brightness;
	}

	/** Sets a brightness of its own (which ends the automatic one) and shows it. */
	void setBrightness(int value) {
		brightness = Math.max(0, Math.min(MAX_BRIGHTNESS, value));
		autoBrightness = false;
		applyBrightness();
		refreshViews();
	}

	/** The brightness buttons: a step up or down. */
	public void adjustBrightness(int viewId) {
		setBrightness(brightness + (viewId == R.id.book_read_brightness_up ? BRIGHTNESS_STEP : -BRIGHTNESS_STEP));
		if (activity.brightnessSeekBar != null)
			activity.brightnessSeekBar.setProgress(brightness / 2);
	}

	public void toggleAutoBrightness() {
		autoBrightness = !autoBrightness;
		applyBrightness();
		refreshViews();
	}

	public void applyBrightness() {
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.screenBrightness = autoBrightness ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
				: Math.max(brightness, 1) / (float) MAX_BRIGHTNESS;
		activity.getWindow().setAttributes(params);
	}

	/** Shows whether the brightness is automatic. */
	public void refreshViews() {
		if (activity.autoBrightnessIcon != null)
			activity.autoBrightnessIcon.setImageResource(autoBrightness ? R.drawable.switch_on : R.drawable.switch_off);
	}

	public void saveSettings() {
		prefs.edit().putInt("fontsize", fontSize).putInt("brightness", brightness)
				.putBoolean("auto_brightness", autoBrightness).commit();
	}
}
