package com.hw.cbread.bookstore;

import android.app.Activity;

/**
 * The object the older shelf's store page reaches as "FyReader"; the shelf's own code calls none
 * of its members, so it offers the page none.
 */
public class JsBridge {
	public JsBridge(Activity activity) {
	}
}
