// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); its log.
package com.miverix;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
