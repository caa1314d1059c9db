// Stand-in for the phone-bill payment SDK's NetSyncHelper (not the real SDK, which no registry
// serves): it reaches no billing server and syncs nothing; it keeps the types asked for.
package com.dallanex.huafubao.net;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NetSyncHelper {

    private static final List<String> requested = new ArrayList<>();

    public static void sync(Context context, String type) {
        requested.add(type);
    }

    public static List<String> requestedForTest() {
        return requested;
    }
}
