/*
 * Called when the retry control of a status layout is clicked.
 */
package com.hw.cbread.comment.statuslayout;

public interface OnRetryListener {
    void onRetry();
}
