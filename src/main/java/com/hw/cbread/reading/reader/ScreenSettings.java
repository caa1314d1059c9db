/*
 * Static helpers that apply reader choices to an Activity and to system settings: they toggle the
 * full-screen window flag, set the system screen-off timeout from ReaderConfig.titleDisplayMode,
 * request portrait or landscape, and check whether external storage can be read.
 */
package com.hw.cbread.reading.reader;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;

import java.io.File;

public class ScreenSettings {
	/**
	 * Only the FLAG_FULLSCREEN bit changes; all other window flags are kept.
	 */
	public static void setFullScreen(Activity context, boolean isFull)
    {
        if (isFull) {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
        }else {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getWindow().setAttributes(attrs);
        }
    }

	public static void applyScreenTimeout(Activity activity){
		// Modes 0 to 3 map to 1, 3 and 5 minutes and Integer.MAX_VALUE ms; any other value leaves
		// the system setting unchanged.
		switch (ReaderConfig.titleDisplayMode) {
		case 0:
			ScreenSettings.setScreenOffTimeout(activity, 60000);
			break;//1分钟
		case 1:
			ScreenSettings.setScreenOffTimeout(activity, 180000);
			break; //3分钟
		case 2:
			ScreenSettings.setScreenOffTimeout(activity, 300000);
			break; //5分钟
		case 3:
			ScreenSettings.setScreenOffTimeout(activity, Integer.MAX_VALUE);
			break; //常亮
		default:
			break;
		}
	}

	/**
	 * Changes the device-wide system setting, not just this window, which Android allows only with
	 * write-settings permission. Any failure, such as a SecurityException, is printed and ignored.
	 */
	public static void setScreenOffTimeout(Activity acitvity, int millliSecond) {
		try {
            Settings.System.putInt(acitvity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millliSecond);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Returns true only when a new orientation was requested. It returns false for modes other
	 * than 0 and 1, or when the screen already has the requested orientation.
	 */
	public static boolean setOrientation(Activity context, int mode)
	{
		//0 : 竖屏
		//1 : 横屏
		if(mode==0 || mode==1){
			Configuration conf = context.getResources().getConfiguration();
			if (!(mode == 0 && conf.orientation == Configuration.ORIENTATION_PORTRAIT) &&
					!(mode == 1 && conf.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
				// 当前方向与设置不同时才切换
				if (mode == 0) {
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				} else if (mode == 1) {
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				return true;
			} else {
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * Any exception is printed and counts as not readable.
	 */
	public static boolean isExternalStorageReadable() {
		try {
			File external = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
			if(external.exists()&&external.canRead()){
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
