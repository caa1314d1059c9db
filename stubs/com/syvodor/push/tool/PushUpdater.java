// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); the SDK's self-update check:
// there is no newer SDK, so it finds nothing; it counts its runs.
package com.syvodor.push.tool;

import android.content.Context;

public class PushUpdater {
    private static int runs;

    public PushUpdater(Context context, int type) {
    }

    public void execute() {
        runs++;
    }

    public static int runsForTest() {
        return runs;
    }
}
