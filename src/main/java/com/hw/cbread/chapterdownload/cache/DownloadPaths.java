package com.hw.cbread.chapterdownload.cache;

import com.hw.cbread.reading.reader.StoragePaths;

import java.io.File;

/**
 * Where downloaded books live: the external storage when it is mounted.
 */
public class DownloadPaths {
	private static final String BOOK_DIR = "/CBBook";

	/**
	 * Null when no external storage is mounted; callers then use the app's own files dir.
	 */
	public static String getStorageRoot() {
		return StoragePaths.getExternalStoragePath();
	}

	public static String getRootPath() {
		String root = getStorageRoot();
		return (root == null ? "" : root) + BOOK_DIR;
	}

	public static boolean deleteRecursively(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		return file.delete();
	}
}
