// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); a connection found down is
// reported to the apps and opened again.
package com.syvodor.push.receiver;

class CheckConnectThread extends Thread {
    private final CheckConnectRecevier receiver;

    CheckConnectThread(CheckConnectRecevier receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (!receiver.connection.isConnected()) {
            receiver.notifyAllDisconnected();
            receiver.connection.reconnect(true);
        }
    }
}
