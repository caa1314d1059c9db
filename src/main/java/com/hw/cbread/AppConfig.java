package com.hw.cbread;

import android.os.Environment;

import com.hw.cbread.lib.UserSession;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.utils.LocalCacheManager;

/**
 * 应用路径配置：压缩后的上传图片所在目录（AppUtils.saveImage 写入的目录）; and where the older
 * screens keep things and the names they count under.
 */
public class AppConfig {

	public static String cachePhotoPath = LocalCacheManager.getStorageRoot(UserSession.getAppContext()) + AppUtils.PHOTO_DIR;

	/** The folder of the users' avatars, each "userid.jpg1". */
	public static final String AVATAR_DIR = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/CBBook/avatar/";

	/** Prefix of the per-book count of reads (AppUtils.getReadCount) that shelves a book at 4. */
	public static final String READ_COUNT_PREFIX = "read_count_";
}
