// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); opens the connection off the
// main thread.
package com.syvodor.push.service;

class InitThread extends Thread {
    private final PushService service;

    InitThread(PushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startSocketConnect();
    }
}
