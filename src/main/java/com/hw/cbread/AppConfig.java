package com.hw.cbread;

import com.hw.cbread.lib.UserSession;
import com.hw.cbread.utils.AppUtils;
import com.hw.cbread.utils.LocalCacheManager;

/**
 * 应用路径配置：压缩后的上传图片所在目录（AppUtils.saveImage 写入的目录）
 */
public class AppConfig {

	public static String cachePhotoPath = LocalCacheManager.getStorageRoot(UserSession.getAppContext()) + AppUtils.PHOTO_DIR;
}
