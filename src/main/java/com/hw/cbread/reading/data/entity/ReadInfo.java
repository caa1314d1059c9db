/*
 * A reading position with book details that maps itself to and from a database row through
 * DaoEntity. getValues writes only book id, name, chapter id, start word and line text, plus fixed
 * zero progress and segment and the current time. setValueFromCursor reads back a matching subset
 * by column position. Cover, voice, comic, SD and count fields are never written to or read from
 * the row here, so they live only in memory. clone gives a shallow field copy.
 */
package com.hw.cbread.reading.data.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.hw.cbread.comment.entity.BaseEntity;
import com.hw.cbread.database.CursorHelper;
import com.hw.cbread.database.dao.DaoEntity;

import java.util.Date;

public class ReadInfo extends BaseEntity implements DaoEntity, Cloneable {

    private int book_id;
    private String book_name;
    private int chapter_id;
    private String chapter_name;
    private int start_word;
    private String line_text;
    private int chapter_count;
    private int last_update_chapter_id;
    private int open_pos;
    private String cover_url;
    public Date read_time;
    private int voiceSignType;
    private String voiceBookId;
    private boolean isFromSD;
    private String comicBookId;

    public boolean isFromSD() {
        return isFromSD;
    }

    public void setFromSD(boolean fromSD) {
        isFromSD = fromSD;
    }

    public int getLast_update_chapter_id() {
        return last_update_chapter_id;
    }

    public void setLast_update_chapter_id(int last_update_chapter_id) {
        this.last_update_chapter_id = last_update_chapter_id;
    }


    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    /**
     * read_flag starts at 0; BookReading acts on a subscription failure only when it is 2. is_buy
     * starts at 0 and book_type at 1.
     */
    private int read_flag;
    private int is_buy = 0;
    private int book_type = 1;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getStart_word() {
        return start_word;
    }

    public void setStart_word(int start_word) {
        this.start_word = start_word;
    }

    public String getLine_text() {
        return line_text;
    }

    public void setLine_text(String line_text) {
        this.line_text = line_text;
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

    public int getOpen_pos() {
        return open_pos;
    }

    public void setOpen_pos(int open_pos) {
        this.open_pos = open_pos;
    }

    public int getBook_type() {
        return book_type;
    }

    public void setBook_type(int book_type) {
        this.book_type = book_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public Date getRead_time() {
        return read_time;
    }

    public void setRead_time(Date read_time) {
        this.read_time = read_time;
    }

    public int getVoiceSignType() {
        return voiceSignType;
    }

    public void setVoiceSignType(int voiceSignType) {
        this.voiceSignType = voiceSignType;
    }

    public String getVoiceBookId() {
        return voiceBookId;
    }

    public void setVoiceBookId(String voiceBookId) {
        this.voiceBookId = voiceBookId;
    }

    public String getComicBookId() {
        return comicBookId;
    }

    public void setComicBookId(String comicBookId) {
        this.comicBookId = comicBookId;
    }

    /**
     * Object.clone copies each field shallowly, so the strings and the read_time Date are shared
     * with the copy. Because the class implements Cloneable, the exception cannot be thrown and
     * the result is non-null. Callers must cast the Object back to ReadInfo.
     */
    @Override
    public Object clone() {
        ReadInfo readInfo = null;
        try {
            readInfo = (ReadInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return readInfo;
    }

    /**
     * Column names differ from field names: start_word is stored as rd_charIndex and line_text as
     * rd_text.
     */
    @Override
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put("book_id", getBook_id());
        values.put("book_name", getBook_name());
        values.put("chapter_id", getChapter_id());
        values.put("rd_charIndex", getStart_word());
        values.put("rd_text", getLine_text());
        // Progress and segment id are always stored as 0, whatever the reader's real state.
        values.put("rd_progress", 0);
        values.put("rd_segmentId", 0);
        // rd_time is stamped when the values are built, as epoch milliseconds, not taken from
        // read_time, so each save records the save moment.
        values.put("rd_time", new Date().getTime());
        return values;
    }

    /**
     * Reads by fixed column index, so the query must place book id at 1, book name at 2, chapter
     * id at 3, character index at 4, line text at 5 and time at 8. Columns 0, 6 and 7 are skipped,
     * and fields not read keep their current values.
     */
    @Override
    public void setValueFromCursor(Cursor cursor) {
        setBook_id(cursor.getInt(1));
        setBook_name(cursor.getString(2));
        setChapter_id(cursor.getInt(3));
        setStart_word(cursor.getInt(4));
        setLine_text(cursor.getString(5));
        setRead_time(CursorHelper.getDate(cursor, 8));
    }
}
