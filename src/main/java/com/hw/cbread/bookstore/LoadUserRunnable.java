package com.hw.cbread.bookstore;

/** Reads the signed-in user's id from the screen's preferences for its pages. */
class LoadUserRunnable implements Runnable {
	private final WebViewSecondActivity activity;

	LoadUserRunnable(WebViewSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		WebViewSecondActivity.userId = activity.preferences.getString("userid", "");
	}
}
