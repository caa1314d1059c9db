package com.hw.cbread.utils;

import android.text.TextUtils;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 文件的扩展名（不含点），没有扩展名时为空字符串
     */
    public static String getFileFormat(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int slash = fileName.lastIndexOf('/');
        int point = fileName.lastIndexOf('.');
        // A point before the last slash belongs to a folder name, not to the file.
        if (point <= slash + 1 || point == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(point + 1);
    }
}
