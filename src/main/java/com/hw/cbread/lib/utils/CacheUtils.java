package com.hw.cbread.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用缓存清理
 */
public class CacheUtils {

    /**
     * 清除 /data/data/包名/cache 下的内容
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除外部存储上 Android/data/包名/cache 下的内容；没有挂载外部存储时不做事
     */
    public static void clearExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
