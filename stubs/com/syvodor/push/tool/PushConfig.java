// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); where the push server is
// (a host the tests' hosts file maps to the stand-in) and the broadcast actions.
package com.syvodor.push.tool;

public class PushConfig {
    public static AppRegistry appRegistry = null;
    public static String clientAction = "com.syvodor.push.client";
    public static String serviceAction = "com.syvodor.push.service";
    public static boolean disconnectNotified = false;

    public static String getServerUrl() {
        return "http://api.service.example/push/";
    }
}
