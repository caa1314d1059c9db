/*
 * Singleton that copies ReaderConfig's static fields to and from the "LocalSetting" preferences
 * file. getInstance creates it against ReadingEnv.getContext(), and loadSettings must run before
 * ReaderConfig holds saved values. On an empty file, loadSettings writes the current ReaderConfig
 * values as defaults; otherwise it reads them back. It then applies follow-up overrides, loads
 * search records into ReaderConfig.fontNames and stores paragraphSpacing under "spversion".
 * Preference keys differ from field names, so any change must keep each field's read key and write
 * key identical.
 */
package com.hw.cbread.reading.reader;

import android.content.Context;

import com.hw.cbread.reading.ReadingEnv;

public class ReadingSettings extends SettingsStore {
	/**
	 * Set once when the class loads, from ReaderConfig.paragraphSpacing as it is at that moment.
	 */
	public static final String adShowCountPrefix = "fullscreen_ad_showcount_"+ReaderConfig.paragraphSpacing+"_";
	private static ReadingSettings instance;

	/**
	 * Not synchronized: the instance is created and initialized on the first call.
	 */
	public static ReadingSettings getInstance()
	{  
		if (instance == null) {
			instance = new ReadingSettings();
			instance.init(ReadingEnv.getContext());
		}
		return instance;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		// Must follow super.init, which sets the appContext used here.
		prefs = appContext.getSharedPreferences("LocalSetting", Context.MODE_PRIVATE);
	}

	public void loadSettings() {
		// An empty preferences file is the only case that writes defaults instead of reading saved
		// values.
		int recordNums = prefs.getAll().size();
		if(recordNums==0)
		{
			ReaderConfig.isFullScreen = true;
			ReaderConfig.isBatteryVisible = true;
			writeDefaultSettings();
			setAllTeachingTips(true);
			setCheckForUpdate(false);
		} else {
			readSavedSettings();
		}

		// isNightMode is assigned in readSavedSettings; on the default-writing path it keeps its
		// earlier value.
		if(ReaderConfig.isNightMode){
			setAllTeachingTips(true);
		}

		// On the default-writing path isFullScreen was just set to true, so this branch always
		// runs then, forcing theme index 1 and turning the teaching tips on again.
		if (ReaderConfig.isFullScreen) {
			prefs.edit().putInt("issugd", 0).commit();
			ReaderConfig.currentThemeIndex = 1;
			prefs.edit().putInt("IsSecondLogin", 1).commit();
			setAllTeachingTips(true);
		}
		noOp();
		restoreSearchRecords();
		// Written last, so the next readSavedSettings sets isNightMode to false unless
		// paragraphSpacing has changed since then.
		prefs.edit().putString("spversion", ReaderConfig.paragraphSpacing).commit();
	}

	private void readSavedSettings(){
		ReaderConfig.selectionState = prefs.getInt("IsTipNewUser", 0);
		ReaderConfig.tapZoneMode = prefs.getInt("movement", 1);
		// The result is discarded; "PreChapterNum" is written from tapAction but is never read
		// back into it.
		prefs.getInt("PreChapterNum", 3);
		ReaderConfig.longPressAction = prefs.getInt("GetImgInWifi", 1);
		ReaderConfig.autoLoadMore = prefs.getInt("automaticLoadMore", 1);
		ReaderConfig.pageMode = prefs.getString("PageMode", ReaderConfig.pageMode);
		ReaderConfig.setPageMode( prefs.getString("PageMode", ReaderConfig.pageMode));
		ReaderConfig.indentMode = prefs.getInt("keepScreenOn", 1);
		ReaderConfig.backgroundIndex = prefs.getInt("CanvasMode", 0);
		ReaderConfig.readerMode = prefs.getInt("skinid", 2);
		// A stored 0 is replaced with 2, the same value used when the key is missing.
		if(ReaderConfig.readerMode == 0){
			ReaderConfig.readerMode = 2;
		}

		// Each read falls back to the field's current value, so a missing key leaves that
		// ReaderConfig field unchanged.
		ReaderConfig.menuHeight = prefs.getInt("BGLight_new", ReaderConfig.menuHeight);
		ReaderConfig.progressBarHeight = prefs.getInt("BGLightNight_new", ReaderConfig.progressBarHeight);
		int value = prefs.getInt("FontSize", ReaderConfig.fontSizeByte);
		ReaderConfig.setFontSize(value);
		ReaderConfig.titleDisplayMode = prefs.getInt("Light", ReaderConfig.titleDisplayMode);
		ReaderConfig.contentPadding = prefs.getInt("dayThemeId", ReaderConfig.contentPadding);
		ReaderConfig.autoReadSpeed = prefs.getInt("nightThemeId", ReaderConfig.autoReadSpeed);
		ReaderConfig.showStatusBar = prefs.getBoolean("volumeSwitch", ReaderConfig.showStatusBar);
		ReaderConfig.themeName = prefs.getString("bsSuperRecomText", ReaderConfig.themeName);
		// True when the stored "spversion" (default "0") differs from the current
		// paragraphSpacing.
		ReaderConfig.isNightMode = !prefs.getString("spversion","0").equals(ReaderConfig.paragraphSpacing);
		ReaderConfig.volumeKeyAction = prefs.getInt("local_setting_system_skin_id",ReaderConfig.volumeKeyAction);

		ReaderConfig.pageAnimationIndex = prefs.getInt("1",ReaderConfig.pageAnimationIndex);
	}

	private void writeDefaultSettings(){
		// The second setFontSize reads fontSizeByte after the first call has run, so the 95% is
		// taken of whatever value the first call left there.
		ReaderConfig.setFontSize((int) (ReaderConfig.fontSizeByte * ReaderConfig.scaleX));
		if (ReaderConfig.scaleX > 1) {
			// 缩放大于1时字号取95%
			ReaderConfig.setFontSize((int) (ReaderConfig.fontSizeByte * 0.95));
		}
		// All keys go out in one commit; "isSystemLight" and "bs_show_type" are written here but
		// are never read by readSavedSettings.
		prefs.edit()
				.putInt("movement", ReaderConfig.tapZoneMode)
				.putInt("PreChapterNum", ReaderConfig.tapAction)
				.putInt("automaticLoadMore", ReaderConfig.autoLoadMore)
				.putString("PageMode", ReaderConfig.pageMode)
				.putInt("keepScreenOn", ReaderConfig.indentMode)
				.putInt("CanvasMode", ReaderConfig.backgroundIndex)
				.putInt("skinid", ReaderConfig.readerMode)
				.putInt("BGLight_new", ReaderConfig.menuHeight)
				.putInt("BGLightNight_new", ReaderConfig.progressBarHeight)
				.putInt("FontSize", ReaderConfig.fontSizeByte)
				.putInt("dayThemeId", ReaderConfig.contentPadding)
				.putInt("nightThemeId", ReaderConfig.autoReadSpeed)
				.putInt("GetImgInWifi", ReaderConfig.longPressAction)
				.putInt("local_setting_system_skin_id", ReaderConfig.volumeKeyAction)
				.putInt("Light", ReaderConfig.titleDisplayMode)
				.putBoolean("volumeSwitch", ReaderConfig.showStatusBar)
				.putBoolean("isSystemLight", ReaderConfig.animationEnabled)
				.putInt("bs_show_type", ReaderConfig.lineSpacing)
				.putString("bsSuperRecomText", ReaderConfig.themeName)
				.putInt("1", ReaderConfig.pageAnimationIndex)
				.commit();
	}

	/**
	 * Each setter commits on its own, so this makes five synchronous writes.
	 */
	public void setAllTeachingTips(boolean isShow){
		setTeachingIndex(isShow);
		setTeachingIntroduction(isShow);
		setTeachingReading(isShow);
		setTeachingReadingMenu(isShow);
		setTeachingCategoryIndex(isShow);
	}

	public void setTeachingIndex(boolean isShow){
		prefs.edit().putBoolean("teachingIndex", isShow).commit();
	}

	public void setTeachingCategoryIndex(boolean isShow){
		prefs.edit().putBoolean("teachingCategoryIndex", isShow).commit();
	}

	public void setTeachingIntroduction(boolean isShow){
		prefs.edit().putBoolean("teachingIntroduction", isShow).commit();
	}

	public void setTeachingReading(boolean isShow){
		prefs.edit().putBoolean("teachingReading", isShow).commit();
	}

	public void setCheckForUpdate(boolean isCheck){
		prefs.edit().putBoolean("checkforupdate", isCheck).commit();
	}

	public void setTeachingReadingMenu(boolean isShow){
		prefs.edit().putBoolean("teachingReadingMenu", isShow).commit();
	}

	
	private void noOp(){
	}
	/**
	 * Splits "SrchRec" on the character with code 167 and fills fontNames from index 0 with the
	 * non-blank entries, stopping when the array is full. For example, entries "a", " " and "b"
	 * give fontNames[0]="a" and fontNames[1]="b"; later slots keep their old values.
	 */
	private void restoreSearchRecords(){
		String keys = prefs.getString("SrchRec", "");
		String split = String.valueOf((char)167);
		// An empty saved string splits into one empty element, which the blank check skips.
		String[] keysArray = keys.split(split);
		for (int i=0, index=0; i<keysArray.length && index< ReaderConfig.fontNames.length; i++) {
			String v = keysArray[i];
			if(v.trim().length()>0){
				ReaderConfig.fontNames[index] = v;
				index++;
			}
		}
		System.gc();
	}
}
