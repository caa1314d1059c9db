package com.hw.cbread.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 本地缓存管理：已下载章节等本地文件
 */
public class LocalCacheManager {

	/**
	 * Where chapter files live below a storage root, the same layout as the chapter caches:
	 * root + BOOK_FILES_DIR + bookId + "/" + chapter.
	 */
	public static final String BOOK_FILES_DIR = "/CBBook/files/";

	/**
	 * The storage root for book files: external storage when mounted, else the app's files dir.
	 */
	public static String getStorageRoot(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File external = Environment.getExternalStorageDirectory();
			if (external != null) {
				return external.getAbsolutePath();
			}
		}
		return context.getApplicationContext().getFilesDir().getAbsolutePath();
	}

	/**
	 * The book files directory, ending in "/".
	 */
	public static String getBookFilesDir(Context context) {
		return getStorageRoot(context) + BOOK_FILES_DIR;
	}

	/**
	 * Deletes every cached book file, under external storage and under the app's files dir, for
	 * example after another user signs in. The directories themselves are removed too; the
	 * caches create them again when needed.
	 */
	public static void deleteAllFile(Context context) {
		File filesDirBooks = new File(context.getApplicationContext().getFilesDir().getAbsolutePath()
				+ BOOK_FILES_DIR);
		deleteFile(filesDirBooks);
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File external = Environment.getExternalStorageDirectory();
			if (external != null) {
				deleteFile(new File(external.getAbsolutePath() + BOOK_FILES_DIR));
			}
		}
	}

	/**
	 * Deletes a file, or a directory with everything below it. Returns false when something
	 * could not be deleted; a missing file counts as deleted.
	 */
	public static boolean deleteFile(File file) {
		if (file == null || !file.exists()) {
			return true;
		}
		boolean deleted = true;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleted &= deleteFile(child);
				}
			}
		}
		return file.delete() && deleted;
	}
}
