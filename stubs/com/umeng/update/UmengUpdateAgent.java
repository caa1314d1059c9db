// Stand-in for the umeng update SDK's UmengUpdateAgent (not the real SDK, which no registry
// serves): it asks no update server. update() answers the listener on the main looper with
// UpdateStatus.No (no newer version) unless a test set another answer through setAnswerForTest;
// showUpdateDialog only keeps the response it was given, and nothing is downloaded.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;
    private static boolean onlyWifi = true;
    private static int answerStatus = UpdateStatus.No;
    private static UpdateResponse answerResponse;
    private static UpdateResponse shownResponse;

    private UmengUpdateAgent() {
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateOnlyWifi(boolean wifiOnly) {
        onlyWifi = wifiOnly;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Answers the listener set at the time of the call, later, on the main looper. */
    public static void update(Context context) {
        final UmengUpdateListener target = listener;
        final int status = answerStatus;
        final UpdateResponse response = answerResponse;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onUpdateReturned(status, response);
            }
        });
    }

    /** Shows nothing; keeps the response for a test to read through shownResponseForTest. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        shownResponse = response;
    }

    /** Test hook: the status and response the next update() calls answer. */
    public static void setAnswerForTest(int status, UpdateResponse response) {
        answerStatus = status;
        answerResponse = response;
    }

    /** Test hook: the response last given to showUpdateDialog. */
    public static UpdateResponse shownResponseForTest() {
        return shownResponse;
    }
}
