/*
 * Holds where a preview read starts: the book and chapter ids, the first chapter's id and name,
 * the starting text, an offset within the chapter and two int flags.
 */
package com.hw.cbread.creation.entity;

import com.hw.cbread.comment.entity.BaseEntity;

public class PreviewReadInfo extends BaseEntity {

    private String first_chapter_id;

    /**
     * 第一章节名称
     */
    private String first_chapter_name;

    /**
     * 开始读的地方
     */
    private String start_word;

    /**
     * The explicit 0 matches the int default, so callers that never set it read 0.
     */
    private int is_buy = 0;

    /**
     * 开始阅读本章的位置 默认从0开始
     */
    private int open_pos;

    /**
     * book_id and chapter_id are ints while first_chapter_id is a String, so comparing them needs
     * a conversion.
     */
    private int book_id;

    private int chapter_id;

    /**
     * Has no parsing or range check; any int that is set comes back unchanged.
     */
    private int read_flag;

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public String getFirst_chapter_name() {
        return first_chapter_name;
    }

    public void setFirst_chapter_name(String first_chapter_name) {
        this.first_chapter_name = first_chapter_name;
    }

    public String getStart_word() {
        return start_word;
    }

    public void setStart_word(String start_word) {
        this.start_word = start_word;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Whatever offset is set is kept, negative values included; nothing clamps it.
     */
    public int getOpen_pos() {
        return open_pos;
    }

    public void setOpen_pos(int open_pos) {
        this.open_pos = open_pos;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }
}
