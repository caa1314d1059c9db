/*
 * Prepares the reading screen by initialising the reading managers and the activity helper's view
 * and listeners in a fixed sequence. The context must be an Activity, since it is cast to one.
 */
package com.hw.cbread.utils;

import android.app.Activity;
import android.content.Context;

import com.hw.cbread.reading.config.ReadingActivityHelper;
import com.hw.cbread.reading.config.ReadingManager2;
import com.hw.cbread.reading.view.ReadingViewManager;

public class InitReadingConfig {

    public static void init(Context context){
        ReadingManager2.getInstance().init(context);
        ReadingActivityHelper.initActivity((Activity) context);
        ReadingManager2.getInstance().loadSettings();
        ReadingViewManager.getInstance().init(context);
        ReadingActivityHelper.prepareView((Activity) context);
        ReadingActivityHelper.registerListeners((Activity) context);
    }
}
