/*
 * Notified when RootFrameLayout shows or hides one of its status views.
 */
package com.hw.cbread.comment.statuslayout;

import android.view.View;

public interface StatusViewListener {
    void onShow(View targetView, int status);
    void onHide(View targetView, int status);
}
