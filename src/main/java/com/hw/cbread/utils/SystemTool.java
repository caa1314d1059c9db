/*
 * Static window and system helpers for an Activity. They toggle full screen, set the system
 * screen-off timeout from GlobalValue, request an orientation, set window brightness, and show or
 * hide the soft keyboard. Window changes take effect only when the changed attributes are passed
 * back to setAttributes.
 */
package com.hw.cbread.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.hw.cbread.whole.GlobalValue;

import java.io.File;

public class SystemTool {
	public static void setFullScreenMode(Activity context,boolean isFull){
		
		if(isFull){
			WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
			// Sets or clears only the FLAG_FULLSCREEN bit; other window flags are left as they
			// are.
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			context.getWindow().setAttributes(attrs);
		}else{
			WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			context.getWindow().setAttributes(attrs);
		}
	}
	
	public static void setBackLightTime(Activity activity){
		
		// Maps setting 0–3 to 1, 3 or 5 minutes, or Integer.MAX_VALUE; any other value leaves the
		// system timeout unchanged.
		switch (GlobalValue.backLightTime) {
		case 0:
			setScreenOffTime(activity, 60*1000);
			break;
		case 1:
			setScreenOffTime(activity, 60*1000*3);
			break;
		case 2:
			setScreenOffTime(activity, 60*1000*5);
			break;
		case 3:
			setScreenOffTime(activity, Integer.MAX_VALUE);
			break;

		default:
			break;
		}
	}
	
	public static void setScreenOffTime(Activity acitvity,int millliSecond){
		try{
			// Changes a system-wide setting rather than just this window; any Throwable it raises
			// is printed and swallowed.
			Settings.System.putInt(acitvity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millliSecond);
		}catch(Throwable e){
			e.printStackTrace();
		}
	}
	
	/**
	 * mode为0时切换为竖屏，为1时切换为横屏
	 */
	public static boolean setScreenOrientation(Activity context,int mode){
		boolean changed=false;
		if(mode==0||mode==1){
			Configuration conf = context.getResources().getConfiguration();
			// Example: mode 1 while the current configuration is portrait requests landscape and
			// returns true. Mode 1 while already landscape, or a mode other than 0 or 1, returns
			// false.
			if((mode==0&&conf.orientation != Configuration.ORIENTATION_PORTRAIT)||
					(mode==1&&conf.orientation != Configuration.ORIENTATION_LANDSCAPE)){
				if(mode==0)
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				else if(mode==1)
					context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				changed=true;
			}
		}
		return changed;
	}
	
	
	
	/**
	 * 判断内存卡是否可用
	 * @return
	 */
	public static boolean isSdCardAvaliable(){
		File sdDir=null;
		boolean sdCardExist=false;
		try{
		    // Counts as available only when the directory exists and is readable; any exception
		    // leaves the result false.
		    sdDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
		    if(sdDir.exists()&&sdDir.canRead())
		    	sdCardExist=true;
		}catch(Exception e){
			e.printStackTrace();
		}
		return sdCardExist;
	}
	
	/**
	 * 设置当前页面的亮度
	 * @param activity
	 * @param brightness
	 */
	public static void setBrightness(Activity activity,float brightness){
		if(activity!=null){
	        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
	        // -1 is passed through as is, which the window treats as "use the user's preference".
	        // Any other value is read as a percentage, so 50 becomes 0.5.
	        if(brightness==-1)
	        	lp.screenBrightness=brightness;
	        else
	        	lp.screenBrightness = brightness/100;
	        activity.getWindow().setAttributes(lp);
		}
	}
	
	public static void showImm(Context context,View view){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
		// SHOW_IMPLICIT asks for the keyboard without forcing it; the view normally needs focus
		// for the request to take effect.
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
	
	public static boolean isShowImm(Activity context){
		if(context!=null){
			WindowManager.LayoutParams parms = context.getWindow().getAttributes();
			// Compares the whole softInputMode field, so any adjust flags set in it make this
			// false.
			return parms.softInputMode==WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
		}else
			return false;
	}
	
	public static void closeImm(Context context,View focus){
		if(context!=null&&focus!=null){
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
			// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
