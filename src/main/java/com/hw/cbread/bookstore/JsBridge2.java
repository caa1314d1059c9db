package com.hw.cbread.bookstore;

/**
 * The object the second web screen's pages reach as "FyReader"; the screen's own code calls none
 * of its members, so it offers the pages none.
 */
class JsBridge2 {
	JsBridge2(WebViewSecondActivity activity) {
	}
}
