// Stand-in for the umeng feedback SDK's UMFeedbackService (not the real SDK, which no registry
// serves): no feedback screen and no reply notifications; it only keeps what it is given.
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {
    private static NotificationType replyNotification;
    private static int openCount;

    private UMFeedbackService() {
    }

    public static void enableNewReplyNotification(Context context, NotificationType type) {
        replyNotification = type;
    }

    /** Opens nothing; counts the calls for a test to read through openCountForTest. */
    public static void openUmengFeedbackSDK(Context context) {
        openCount++;
    }

    /** Test hook: how many times openUmengFeedbackSDK was called. */
    public static int openCountForTest() {
        return openCount;
    }
}
