/*
 * Keeps the reading state of one local book file in preferences through PrefsUtils, with each key
 * formed as a fixed prefix plus the current fileId; for example, "read_pos" plus "abc" gives
 * "read_posabc". init must run first, because it sets the static appContext and fileId that every
 * accessor uses, and it loads the name, path, size and read position into the cached FileData.
 * saveFileData replaces that cache and writes under the FileData's own file id, which can differ
 * from the fileId passed to init.
 */
package com.hw.cbread.reading.reader;

import android.content.Context;

import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.data.FileData;

/**
 * 本地书籍阅读
 */
public class ReadFileStore {
	private static FileData fileData;
	public static Context appContext;
	private static String fileId;
	
	public static String fileNameKey = "file_name";
	public static String filePathKey = "file_path";
	public static String fileSizeKey = "file_size";
	public static String readPosKey = "read_pos";
	public static String bookLengthKey = "book_length";
	public static String isReadKey = "is_read";
	public static String chapterIndexKey = "chapter_index";
	
	public static void init(Context ctx, String fileId) {
		appContext = ctx.getApplicationContext();
		ReadFileStore.fileId = fileId;
		fileData = new FileData(); 
		loadFileData();
	}
	
	private static void loadFileData(){
		fileData.setFile_name(PrefsUtils.getString(appContext, fileNameKey + fileId));
		fileData.setFile_path(PrefsUtils.getString(appContext, filePathKey + fileId));
		fileData.setFile_size(PrefsUtils.getString(appContext, fileSizeKey + fileId));
		fileData.setRead_pos(PrefsUtils.getInt(appContext, readPosKey + fileId));
	}


	/**
	 * Keys come from fileInfo.getFile_id(), not from the static fileId, so the read methods see
	 * these values only when the two ids match.
	 */
	public static void saveFileData(FileData fileInfo){
		fileData = fileInfo;
		PrefsUtils.putString(appContext, fileNameKey + fileInfo.getFile_id(), fileInfo.getFile_name());
		PrefsUtils.putString(appContext, filePathKey + fileInfo.getFile_id(), fileInfo.getFile_path());
		PrefsUtils.putString(appContext, fileSizeKey + fileInfo.getFile_id(), fileInfo.getFile_size());
		PrefsUtils.putInt(appContext, readPosKey + fileInfo.getFile_id(), fileInfo.getRead_pos());
	}
	
	/**
	 * Also sets the is_read flag that isRead reports.
	 */
	public static void saveReadPosition(int pos){
		PrefsUtils.putBoolean(appContext, isReadKey + fileId, true);
		PrefsUtils.putInt(appContext, readPosKey + fileId, pos);
	}
	
	public static int getReadPosition(){
		// Returns whatever PrefsUtils.getInt gives for the key, including when nothing has been
		// saved for it.
		int pos = PrefsUtils.getInt(appContext, readPosKey + fileId);
		if(pos==0){
			pos = 0;
		}
		return pos;
	}
	
	public static boolean isRead(){
		return PrefsUtils.getBoolean(appContext, isReadKey + fileId);
	}
	
	public static void setBookLength(int len){
		PrefsUtils.putInt(appContext, bookLengthKey + fileId, len);
	}
	
	public static int getBookLength(){
		int mbBufferLen = PrefsUtils.getInt(appContext, bookLengthKey + fileId);
		if(mbBufferLen==0){
			mbBufferLen = 0;
		}
		return mbBufferLen;
	}
	
	/**
	 * This key has no fileId suffix, so one chapter index is shared by all local files, and
	 * clearFileData does not remove it.
	 */
	public static void setChapterIndex(int chapterIndex){
		PrefsUtils.putInt(appContext, chapterIndexKey, chapterIndex);
	}
	
	public static int getChapterIndex(){
		int chapterIndex = PrefsUtils.getInt(appContext, chapterIndexKey);
		// A stored value of zero or less is returned as 1000000000.
		if(chapterIndex<=0){
			chapterIndex = 1000000000;
		}
		return chapterIndex;
	}
	
	/**
	 * Gives an empty FileData if init was never called; the other accessors still need appContext
	 * from init.
	 */
	public static FileData getFileData() {
		if(fileData == null){
			fileData = new FileData();
		}
		return fileData;
	}
	
	/**
	 * Removes the six per-file keys but keeps the cached fileData object and the shared chapter
	 * index.
	 */
	public static void clearFileData(){
		PrefsUtils.remove(appContext, fileNameKey + fileId);
		PrefsUtils.remove(appContext, filePathKey + fileId);
		PrefsUtils.remove(appContext, fileSizeKey + fileId);
		PrefsUtils.remove(appContext, readPosKey + fileId);
		PrefsUtils.remove(appContext, bookLengthKey + fileId);
		PrefsUtils.remove(appContext, isReadKey + fileId);
	}
}
