/*
 * Keeps chapters on disk as one encrypted JSON file per chapter. saveChapter turns a ChapterInfo
 * into JSON with Gson, encrypts it with CipherUtil keyed by UserSession.computeSign(), and writes
 * it once; loadChapter reverses those steps with the same key. Every path comes from
 * getChapterFilePath, which builds root + "/CBBook/files/" + book id + "/" + chapter id. The
 * storage root is resolved on first use and cached in a static field. The window helpers for
 * orientation and brightness do not touch these files.
 */
package com.hw.cbread.chapterdownload.cache;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.lib.UserSession;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stores downloaded chapters, and the author's unsaved draft of a book as chapter -1, as encrypted
 * JSON files under <storage root>/CBBook/files/<book_id>/<chapter_id>, and also holds screen
 * orientation and brightness helpers.
 */
public class ChapterCache {

	/**
	 * Set by the first getBookRootDir call and reused for the rest of the process, so a later
	 * change in DownloadPaths.getStorageRoot() is not picked up.
	 */
	private static String storageRoot = null;
	/**
	 * 加载章节内容
	 * 
	 * @return 解密后的章节信息，读取失败时为null
	 */
	public static ChapterInfo loadChapter(Context context, ChapterInfo readInfo)
			throws IOException {
		File f = null;
		int len = 0;
		RandomAccessFile ranFile = null;
		byte[] data = null;
		String chapterstr = "";
		String bookPath = getBookPath(context, readInfo.getBook_id());
		if (bookPath == null) {
			return null;
		}

		String fileName = getChapterFilePath(context, readInfo.getBook_id(),
				readInfo.getChapter_id());
		if (fileName != null) {
			// The session sign is the decryption key; with no sign the method returns null before
			// opening the file.
			if (UserSession.computeSign() == null) {
				return null;
			}

			f = new File(fileName);
			if (f.exists()) {
				try {
					ranFile = new RandomAccessFile(f, "r");
					// The file length is cast to int and the whole file is read into one array.
					len = (int) ranFile.length();
					data = new byte[len];
					ranFile.readFully(data);
					byte[] chapterdata = CipherUtil.decrypt(data, UserSession.computeSign());
					// Bytes become text with the platform default charset, the same one getBytes
					// uses in saveChapter.
					chapterstr = new String(chapterdata);
				} catch (IOException e) {
					// An IOException while reading or decrypting is returned as null. The declared
					// IOException can still come from close() in the finally block.
					e.printStackTrace();
					return null;
				} finally {
					if (ranFile != null) {
						ranFile.close();
					}
				}
				Gson gson = new Gson();
				// Gson fills ChapterInfo fields whose names match the JSON keys written by
				// saveChapter.
				return gson.fromJson(chapterstr, ChapterInfo.class);
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * 保存章节内容
	 */
	public static void saveChapter(Context context, ChapterInfo chapterInfo)
			throws IOException {
		File f = null;
		RandomAccessFile ranFile = null;
		Gson gson = new Gson();
		// Serialization happens before any path check, so every ChapterInfo field, chapter_content
		// included, goes into the file.
		String chapterstr = gson.toJson(chapterInfo);
		byte[] bytes = chapterstr.getBytes();

		String bookPath = getBookPath(context, chapterInfo.getBook_id());
		if (bookPath != null) {
			File bookDir = new File(bookPath);
			if (!bookDir.exists()) {
				   boolean bSuc = bookDir.mkdirs();
				   // If the book directory cannot be created, the method returns without saving
				   // and without reporting it.
				   if(!bSuc){
					   return;
				   }
			}
			String fileName = getChapterFilePath(context,
					chapterInfo.getBook_id(), chapterInfo.getChapter_id());
			f = new File(fileName);
			// An existing file is never overwritten, so saving a chapter that is already cached
			// does nothing. New content needs deleteChapter first.
			if (!f.exists()) {
				try {
					byte[] data = CipherUtil.encrypt(bytes,
							UserSession.computeSign());
					ranFile = new RandomAccessFile(f, "rw");
					ranFile.write(data);
				} catch (IOException e) {
					// 写入失败时删除不完整的文件
					f.delete();
				} finally {
					if (ranFile != null) {
						ranFile.close();
					}
				}
			}
		}
	}

	public static void deleteChapter(Context context, int book_id, int chapter_id) {
		// File.delete returns false when there is no file, so deleting an uncached chapter has no
		// effect.
		new File(getChapterFilePath(context, book_id, chapter_id)).delete();
	}

	public static void deleteBook(Context context, int book_id) {
		File bookDir = new File(getBookPath(context, book_id));
		DownloadPaths.deleteRecursively(bookDir);
	}

	public static String getBookPath(Context context, int bookID) {
		// No separator is added here because getBookRootDir already ends with "/". For example,
		// book 12 gives <root>/CBBook/files/12.
		return getBookRootDir(context) + Integer.toString(bookID);
	}
	
	public static String getBookRootDir(Context context){
        // On first use the root comes from DownloadPaths. If that returns null, the app's internal
        // files directory is used.
        if(ChapterCache.storageRoot == null){
        	ChapterCache.storageRoot = DownloadPaths.getStorageRoot();
        	if(ChapterCache.storageRoot == null){
        		ChapterCache.storageRoot = context.getApplicationContext().getFilesDir().getAbsolutePath();
        	}
        }

        String bookPath = ChapterCache.storageRoot + getDefaultBookDir();
        File rootDir = new File(bookPath);
        // The directory is created here, so every path lookup leaves CBBook/files in place, even
        // one made for a read or a delete.
        if(!rootDir.exists()){
          rootDir.mkdirs();
        }

        return bookPath;
     }

	public static String getDefaultBookDir(){
        String returnPath = "/CBBook/files/";

        File dir = new File(returnPath);
        if(!dir.exists()){
            dir.mkdirs();
        }

        return returnPath;
    }

	public static String getChapterFilePath(Context context,int book_id,int chapter_id){
        String bookPath = getBookPath(context, book_id);
        // For example, book 12 and chapter 345 give <root>/CBBook/files/12/345, with no file
        // extension.
        return bookPath +"/"+Integer.toString(chapter_id);
    }
	
	/**
	 * 设置为横屏和竖屏的
	 * 
	 * @param direction
	 *            0为竖屏1为横屏
	 */
	public static boolean setScreenOrientation(final Activity activity,
			final int direction) {
		if (direction == 0 || direction == 1) {
			Configuration conf = activity.getResources().getConfiguration();
			// Configuration.orientation is 1 for portrait and 2 for landscape. If the screen
			// already matches the request, nothing changes and false is returned.
			if ((direction == 0 && conf.orientation == 1)
					|| (direction == 1 && conf.orientation == 2)) {
				return false;
			}

			// The values are swapped relative to direction, because ActivityInfo uses 1 for
			// portrait and 0 for landscape.
			if (direction == 0) {
				activity.setRequestedOrientation(1);
			} else if (direction == 1) {
				activity.setRequestedOrientation(0);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 设置屏幕亮度 0~100
	 */
	public static void setScreenBrightness(Activity activity, float f) {
		if (activity != null) {
			WindowManager.LayoutParams lp = activity.getWindow()
					.getAttributes();
			// -1 is passed through unchanged, and WindowManager.LayoutParams treats a negative
			// brightness as no override, so the system setting applies again. Any other value is
			// scaled from 0–100 to 0–1; for example, 40 becomes 0.4.
			if (f == -1.0f) {
				lp.screenBrightness = f;
			} else {
				lp.screenBrightness = f / 100;
			}

			activity.getWindow().setAttributes(lp);
		}
	}

	/**
	 * 检查章节是否缓存
	 */
	public static boolean isChapterCached(Activity context, int book_id,
			int chapter_id) {
		// Only checks that the file exists; it is not read or decrypted.
		String fileName = getChapterFilePath(context, book_id, chapter_id);
		File f = new File(fileName);
		return f.exists();
	}
}
