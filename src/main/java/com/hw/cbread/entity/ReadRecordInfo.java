package com.hw.cbread.entity;

/**
 * 阅读记录实体
 */
public class ReadRecordInfo {
    private String book_id;
    private String book_name;
    private String cover_url;
    private String chapter_name;
    private String read;
    private String is_finish;

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getRead() {
        return read;
    }

    public String getIs_finish() {
        return is_finish;
    }
}
