// Stand-in for the offer wall SDK (com.miverix, which no registry serves), talking to the backend
// stand-in's offer wall (stubs/backend OfferWall.java); the server's answer to an
// offer's check: its message is shown; the slot stays as it is.
package com.miverix;

import android.widget.Toast;

import org.json.JSONObject;

class CheckInfoCallback implements com.a.a.a_2.Listener {
    private final OfView ofView;
    private final int flashFlag;

    CheckInfoCallback(OfView ofView, int flashFlag) {
        this.ofView = ofView;
        this.flashFlag = flashFlag;
    }

    @Override
    public void onAnswer(String body) {
        try {
            JSONObject answer = new JSONObject(body);
            Toast.makeText(ofView.getApplicationContext(), answer.optString("msg"), Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            LogUtil.e(ofView.logTag, "bad answer: " + body);
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtil.e(ofView.logTag, String.valueOf(e));
    }
}
