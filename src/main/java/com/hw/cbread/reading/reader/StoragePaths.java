package com.hw.cbread.reading.reader;

import android.os.Environment;

import java.io.File;

/**
 * Path and file helpers; external storage counts only when MEDIA_MOUNTED.
 */
public class StoragePaths {

	// external storage
	public static String getExternalStoragePath() {
		// check if the external storage is mounted
		if (isExternalStorageMounted()) {
			// the root path of the storage
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return null;
	}

	public static boolean isExternalStorageMounted() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	// delete file
	public static boolean deleteFile(String filePath) {
		File dstFile = new File(filePath);
		if (!dstFile.exists()) {
			return false;
		} else {
			// Returns true even when delete fails; false only means the file did not exist.
			dstFile.delete();
			return true;
		}
	}
}
