package com.hw.cbread;

import android.os.Environment;

/** Where the older screens keep things and the names they count under. */
public class AppConfig {
	/** The folder of the users' avatars, each "userid.jpg1". */
	public static final String AVATAR_DIR = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/CBBook/avatar/";

	/** Prefix of the per-book count of reads (AppUtils.getReadCount) that shelves a book at 4. */
	public static final String READ_COUNT_PREFIX = "read_count_";
}
