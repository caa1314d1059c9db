/*
 * Saves and loads book chapters as files under rootDir/bookId/chapterId, each holding a
 * ChapterInfo serialized to JSON with Gson and passed through CipherUtil with
 * ReadingEnv.getUserToken() as the key argument. saveChapter serializes, encrypts and writes the
 * file, and loadChapter reads the whole file, decrypts it and parses it back. Every path goes
 * through getChapterPath, then getBookDir, then getRootDir, which resolves the storage root once
 * and caches it in bookRootDir.
 */
package com.hw.cbread.reading.reader;

import android.content.Context;

import com.google.gson.Gson;
import com.hw.cbread.chapterdownload.cache.CipherUtil;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.data.entity.ReadInfo;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ChapterStorage {

    /**
     * Storage root: the external storage path if it is mounted, otherwise the app's internal files
     * directory. It is set on the first getRootDir call and is never reset in this class.
     */
    private static String bookRootDir = null;

    /**
     * Returns null when no user sign is set or the chapter file does not exist. An IOException
     * while reading is printed and also gives null, but one thrown by close() is passed to the
     * caller.
     */
    public static ChapterInfo loadChapter(Context context, ReadInfo book) throws IOException {
        ChapterInfo chapterInfo = null;
        String bookPath = getBookDir(context, book.getBook_id());
        if (bookPath == null) {
            return null;
        }
        String filePath = getChapterPath(context, book.getBook_id(), book.getChapter_id());
        if (filePath == null) {
            return null;
        }
        if (ReadingEnv.getUserSign() == null) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            //存的路径下没有文件 则返回null
            return null;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // Reads the whole file into memory in one array sized from the file length.
            int len = (int) raf.length();
            byte[] chapterdata = new byte[len];
            raf.readFully(chapterdata);


            byte[] data = CipherUtil.decrypt(chapterdata, ReadingEnv.getUserToken());
            // Decodes with the platform default charset, the same one getBytes() uses in
            // saveChapter.
            String chapterstr = new String(data);
            chapterInfo = new Gson().fromJson(chapterstr, ChapterInfo.class);

        } catch (IOException e) {
            e.printStackTrace();
            chapterInfo = null;
        } finally {
            if (raf != null) {
                raf.close();
            }
        }

        return chapterInfo;
    }

    /**
     * Does nothing if the chapter file already exists, so an existing chapter file is left as it
     * is; use deleteChapter first to replace it. Returns quietly if the book directory cannot be
     * created.
     */
    public static void saveChapter(Context context, ChapterInfo chapterInfo) throws IOException {
        String chapterstr = new Gson().toJson(chapterInfo);
        byte[] data = chapterstr.getBytes();

        String bookPath = getBookDir(context, chapterInfo.getBook_id());
        if (bookPath == null) {
            return;
        }
        File filePath = new File(bookPath);
        if (!filePath.exists()) {
            boolean bSuc = filePath.mkdirs();
            if (!bSuc) {
                return;
            }
        }
        String strFile = getChapterPath(context, chapterInfo.getBook_id(), chapterInfo.getChapter_id());
        File file = new File(strFile);
        //依据ID去存储对应的实体类
        if (!file.exists()) {

            RandomAccessFile raf = null;
            try {
                byte[] bData = CipherUtil.encrypt(data, ReadingEnv.getUserToken());
                raf = new RandomAccessFile(file, "rw");
                raf.write(bData);
            } catch (IOException e) {
            } finally {
                if (raf != null) {
                    raf.close();
                }
            }
        }
    }


    public static void deleteChapter(Context context, int bookID, int ChapterID) {
        // 删除章节文件
        String chapterFilePath = getChapterPath(context, bookID, ChapterID);
        StoragePaths.deleteFile(chapterFilePath);
    }

    public static String getBookDir(Context context, int bookID) {
        // Adds no separator because getRootDir's result already ends in "/files/". For example,
        // root "/sdcard", cache path "/cb" and book 12 give "/sdcard/cb/files/12".
        return getRootDir(context) + Integer.toString(bookID);
    }

    /**
     * Runs mkdirs on each call so the returned directory exists before callers build file paths
     * under it.
     */
    public static String getRootDir(Context context) {
        if (bookRootDir == null) {
            bookRootDir = StoragePaths.getExternalStoragePath();
            if (bookRootDir == null) {
                bookRootDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
            }
        }
        String bookPath = bookRootDir + getFilesDirPath();
        File coverDir = new File(bookPath);
        if (!coverDir.exists()) {
            coverDir.mkdirs();
        }
        return bookPath;
    }

    public static String getFilesDirPath() {
        // Creates this directory by the cache path alone, without the root prefix that getRootDir
        // adds later.
        String returnPath = ReadingEnv.getBookCachePath() + "/files/";
        File dir = new File(returnPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return returnPath;
    }

    public static String getChapterPath(Context context, int book_id, int chapter_id) {
        String file_path = getBookDir(context, book_id);
        // Book 12 and chapter 7 give ".../files/12/7", a file with no extension inside the book
        // directory.
        return file_path + "/" + Integer.toString(chapter_id);
    }

}
