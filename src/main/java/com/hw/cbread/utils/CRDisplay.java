/*
 * Reads the default display's pixel width, height and density from an Activity into static fields
 * and into GlobalValue, and asks for a window without a title bar.
 */
package com.hw.cbread.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.hw.cbread.whole.GlobalValue;

public class CRDisplay {
	public static int crdisplayW;
	public static int crdisplayH;
	public static void init(Activity act){
		WindowManager windowManager = act.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
    	// requestWindowFeature must run before the Activity sets its content view, so init has to
    	// be called before setContentView.
    	act.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
        DisplayMetrics dm = new DisplayMetrics();     
        display.getMetrics(dm);
        GlobalValue.density = dm.density;
    	crdisplayW = display.getWidth(); 
    	crdisplayH = display.getHeight(); 
    	
    	GlobalValue.portraitScreenW=crdisplayW;
    	GlobalValue.portraitScreenH=crdisplayH;
	}

	/**
	 * Returns 0 until init has run, because static ints start at zero.
	 */
	public static int getWidth(){
		return CRDisplay.crdisplayW;
	}
	public static int getHeight(){
		
		return CRDisplay.crdisplayH;
	}
}
