// Stand-in for the umeng update SDK's UmengUpdateListener (not the real SDK): the answer of
// UmengUpdateAgent.update, a status from UpdateStatus and the response.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
