package com.hw.cbread.bookstore;

import android.os.Handler;
import android.os.Looper;

/** The second web screen's main-looper handler for its delayed steps back. */
class DelayHandler extends Handler {
	DelayHandler(WebViewSecondActivity activity) {
		super(Looper.getMainLooper());
	}
}
