// Stand-in for Baidu mobile statistics' StatService (not the real SDK, which no registry serves):
// nothing is collected or sent; it only keeps the channel it is given and counts page resumes.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static String appChannel;
    private static int resumedPages;

    private StatService() {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
        appChannel = channel;
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setOn(Context context, int exceptionLogFlag) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval,
            boolean onlyWifi) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static synchronized void onResume(Context context) {
        resumedPages++;
    }

    public static synchronized void onPause(Context context) {
        if (resumedPages > 0) {
            resumedPages--;
        }
    }
}
