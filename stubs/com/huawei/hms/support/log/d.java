// Stand-in for the HMS SDK's log class under its obfuscated name com.huawei.hms.support.log.d (not
// the real SDK), which the SDK's update dialogs in the sources call: c(tag, message) logs at info
// level through android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public class d {
    private d() {
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
