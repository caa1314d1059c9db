// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); drops the current connection.
package com.syvodor.push.tool;

public class ConnectionCleaner {

    public static void clean() {
        SocketConnection connection = SocketConnection.getInstance();
        if (connection != null) connection.stop();
    }
}
