package com.hw.cbread.utils;

import android.content.Context;

import com.hw.cbread.R;
import com.hw.cbread.chapterdownload.cache.ChapterCache;
import com.hw.cbread.reading.data.FileData;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * 本地文件浏览工具
 */
public class FileUtils {

    /**
     * 文件名是否以其中一个后缀结尾（不区分大小写）
     */
    public static boolean checkSuffix(String fileName, String[] fileSuffix) {
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase(Locale.US);
        for (String suffix : fileSuffix) {
            if (name.endsWith("." + suffix.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 文件夹下不隐藏的文件和文件夹；不可读时为 null
     */
    public static File[] fileFilter(File folder) {
        return folder.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.isHidden();
            }
        });
    }

    /**
     * 文件夹在前，同类按名称排序（不区分大小写）
     */
    public static class FileNameComparator implements Comparator<FileData> {
        @Override
        public int compare(FileData lhs, FileData rhs) {
            if (lhs.isDirectory() != rhs.isDirectory()) {
                return lhs.isDirectory() ? -1 : 1;
            }
            return lhs.getFile_name().compareToIgnoreCase(rhs.getFile_name());
        }
    }

    /**
     * 文件大小，如 512B、1.50K、2.00M
     */
    public static String formatFileSizeToString(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "M";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "G";
    }

    public static String getFileLastModifiedTime(File file) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified()));
    }

    /**
     * 应用保存书籍的根目录
     */
    public static String createRootPath(Context context) {
        return ChapterCache.getBookRootDir(context);
    }

    /**
     * 按后缀取列表中的文件图标
     */
    public static int getFileTypeImageId(String fileName) {
        if (checkSuffix(fileName, new String[]{"txt"})) {
            return R.mipmap.rc_file_icon_text;
        }
        return R.mipmap.rc_file_icon_else;
    }
}
