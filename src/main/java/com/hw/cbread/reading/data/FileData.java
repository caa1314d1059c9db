/*
 * Describes one file or folder entry: id, path, name, size, creation time, reading position,
 * suffix, and flags for SD-card origin, folder and selection. The values are plain fields behind
 * getters and setters, except that getBook_name derives the book name from file_name on every
 * call.
 */
package com.hw.cbread.reading.data;

import com.hw.cbread.comment.entity.BaseEntity;

public class FileData extends BaseEntity {

    private String file_id;//id
    private String file_path;//路径
    private String file_name;//文件名字
    private String file_size;//文件大小
    private String file_time;//创建时间
    private String book_name;//书名
    private int read_pos;//阅读位置
    private boolean isFromSD;//是否是扫描SD卡中的文件
    private boolean isDirectory;//是否是文件夹
    private String suffix;//文件后缀
    /**
     * Selection starts false; only setCheck changes it.
     */
    private boolean isCheck = false;//是否选中

    public String getBook_name() {
        // Recomputes book_name from file_name on each call, overwriting any value given to
        // setBook_name. For example, "novel.txt" gives "novel" and "a.b.txt" gives "a.b". ".txt"
        // keeps the whole name because a dot at index 0 fails the > 0 test. A name with no dot, or
        // a null name, is returned unchanged.
        if (file_name != null && file_name.lastIndexOf(".")>0){
            book_name = file_name.substring(0, file_name.lastIndexOf("."));
        }else{
            book_name = file_name;
        }
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getRead_pos() {
        return read_pos;
    }

    public void setRead_pos(int read_pos) {
        this.read_pos = read_pos;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public boolean isFromSD() {
        return isFromSD;
    }

    public void setFromSD(boolean fromSD) {
        isFromSD = fromSD;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }
}
