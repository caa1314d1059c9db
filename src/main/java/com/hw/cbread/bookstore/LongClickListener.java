package com.hw.cbread.bookstore;

import android.view.View;

/** Takes the web page's long press, so no text selection or copy menu comes up. */
class LongClickListener implements View.OnLongClickListener {
	LongClickListener(WebViewSecondActivity activity) {
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
