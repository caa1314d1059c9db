package com.hw.cbread.database;

public final class R {

	public static final class string {
		/**
		 * Default app name
		 */
		public static final int app_name = 2131165262;
	}
}
