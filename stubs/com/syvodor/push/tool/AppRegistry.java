// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); the apps sharing one push
// connection; the main app holds it. Nothing in the app sets one (PushConfig.appRegistry stays null).
package com.syvodor.push.tool;

import java.util.HashMap;

public class AppRegistry {
    private final boolean main;
    private final HashMap<String, String> appMap = new HashMap<>();

    public AppRegistry(boolean main) {
        this.main = main;
    }

    public boolean isMain() {
        return main;
    }

    public HashMap<String, String> getAppMap() {
        return appMap;
    }
}
